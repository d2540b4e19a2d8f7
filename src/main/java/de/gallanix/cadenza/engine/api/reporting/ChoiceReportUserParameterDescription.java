/*
 * Describes a report parameter that the user fills by picking from a fixed list of choices, and
 * routes visitors to their choice-parameter handler.
 */
package de.gallanix.cadenza.engine.api.reporting;

public class ChoiceReportUserParameterDescription implements IEngineReportUserParameterDescription {
  private final String name;
  /**
   * The array is stored as passed, not copied, so later changes by the caller show through
   * getChoice.
   */
  private final ReportUserChoice[] choices;
  private final String printName;

  public ChoiceReportUserParameterDescription(final String name, final String printName,
      final ReportUserChoice[] choices) {
    this.name = name;
    this.printName = printName;
    this.choices = choices;
  }

  @Override
  public String getName() {
    return name;
  }

  public int getChoiceCount() {
    return choices.length;
  }

  /**
   * The index must lie from 0 to getChoiceCount() - 1; other values throw
   * ArrayIndexOutOfBoundsException.
   */
  public ReportUserChoice getChoice(final int index) {
    return choices[index];
  }

  @Override
  public void accept(final IReportUserParameterVisitor visitor) {
    visitor.visitChoiceParameter(this);
  }

  public String getPrintName() {
    return printName;
  }
}
