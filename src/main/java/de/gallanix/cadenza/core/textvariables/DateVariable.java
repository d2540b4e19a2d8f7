/*
 * Describes the date text variable, known as "date" and shown as "Datum", with a day.month.year
 * default format; visitors reach it through visitDateVariable.
 */
package de.gallanix.cadenza.core.textvariables;

public class DateVariable implements IFormatUsingTextVariable {

  @Override
  public String getPrintName() {
    return "Datum"; //$NON-NLS-1$
  }

  @Override
  public String getName() {
    return "date"; //$NON-NLS-1$
  }

  @Override
  public String getDefaultFormat() {
    return "dd.MM.yyyy"; //$NON-NLS-1$
  }

  @Override
  public void accept(ITextVariableVisitor visitor) {
    visitor.visitDateVariable(this);
  }
}
