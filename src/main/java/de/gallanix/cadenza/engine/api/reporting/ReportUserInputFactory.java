/*
 * Creates the engine's own parameter and choice objects for report user input, so that later
 * engine code can work with the engine types. A fixed parameter carries one value, while a choice
 * parameter carries a print name and an array of choices.
 */
package de.gallanix.cadenza.engine.api.reporting;

import de.gallanix.cadenza.api.reporting.parameter.IReportUserChoice;
import de.gallanix.cadenza.api.reporting.parameter.IReportUserInputFactory;
import de.gallanix.cadenza.api.reporting.parameter.IReportUserParameterDescription;
import de.gallanix.lib.tools.ArrayUtilities;

import org.apache.commons.collections.Transformer;

public class ReportUserInputFactory implements IReportUserInputFactory {

  @Override
  public IReportUserParameterDescription createFixedParameter(final String parameterName, final Object value) {
    return new FixedReportUserParameterDescription(parameterName, value);
  }

  @Override
  public IReportUserChoice createChoice(final String printName, final Object value) {
    return new ReportUserChoice(printName, value);
  }

  @Override
  public IReportUserParameterDescription createChoiceParameter(final String parameterName, final String printName,
      final IReportUserChoice[] choices) {
    // The transformer returns each input unchanged; the step only produces an array typed as
    // ReportUserChoice, which the choice description's constructor requires. The choices passed in
    // are therefore expected to be ReportUserChoice objects, such as those made by createChoice.
    final ReportUserChoice[] userChoices = ArrayUtilities.transform(choices, ReportUserChoice.class,
        new Transformer() {
          @Override
          public Object transform(final Object input) {
            return input;
          }
        });
    return new ChoiceReportUserParameterDescription(parameterName, printName, userChoices);
  }
}
