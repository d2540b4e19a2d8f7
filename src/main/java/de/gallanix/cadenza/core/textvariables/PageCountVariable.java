/*
 * Describes the page count variable, named "pagecount" and shown as "Seitenanzahl"; visitors reach
 * it through visitPageCountVariable.
 */
package de.gallanix.cadenza.core.textvariables;

public class PageCountVariable implements ITextVariable {

  public static final String NAME = "pagecount"; //$NON-NLS-1$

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
    return "Seitenanzahl"; //$NON-NLS-1$
  }

  public String getDefaultFormat() {
    return null;
  }

  @Override
  public void accept(ITextVariableVisitor visitor) {
    visitor.visitPageCountVariable(this);
  }
}
