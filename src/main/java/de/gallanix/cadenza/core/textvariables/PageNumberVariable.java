/*
 * Describes the page number variable, named "pagenumber" and shown as "Seitennummer"; visitors
 * reach it through visitPageNumberVariable.
 */
package de.gallanix.cadenza.core.textvariables;

public class PageNumberVariable implements ITextVariable {

  public static final String NAME = "pagenumber"; //$NON-NLS-1$

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * It takes no format, which is why getDefaultFormat below returns null.
   */
  public boolean usesFormat() {
    return false;
  }

  @Override
  public String getPrintName() {
    return "Seitennummer"; //$NON-NLS-1$
  }

  public String getDefaultFormat() {
    return null;
  }

  @Override
  public void accept(ITextVariableVisitor visitor) {
    visitor.visitPageNumberVariable(this);
  }
}
