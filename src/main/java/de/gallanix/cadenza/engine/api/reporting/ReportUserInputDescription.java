/*
 * Collects report parameter descriptions in the order they are added and derives from them the
 * values that need no user input. getFixedParameterValues walks every parameter with a visitor
 * that records fixed parameters by name. Choice parameters are skipped, since they are left for
 * the user to answer.
 */
package de.gallanix.cadenza.engine.api.reporting;

import de.gallanix.cadenza.api.reporting.parameter.IReportUserInputDescription;
import de.gallanix.cadenza.api.reporting.parameter.IReportUserParameterDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportUserInputDescription implements IReportUserInputDescription {
  private final List<IReportUserParameterDescription> parameters = new ArrayList<IReportUserParameterDescription>();

  public int getParameterCount() {
    return parameters.size();
  }

  /**
   * A description added through addUserParameter that is not an engine description fails this cast
   * with ClassCastException, which also breaks getFixedParameterValues.
   */
  public IEngineReportUserParameterDescription getParameter(final int parameterIndex) {
    return (IEngineReportUserParameterDescription) parameters.get(parameterIndex);
  }

  public Map<String, Object> getFixedParameterValues() {
    final Map<String, Object> fixedParameterValues = new HashMap<String, Object>();
    final IReportUserParameterVisitor visitor = new IReportUserParameterVisitor() {
      @Override
      public void visitFixedParameter(final FixedReportUserParameterDescription parameter) {
        // A later fixed parameter with the same name overwrites the earlier value; e.g. "limit"
        // with 10 and then "limit" with 20 leaves limit mapped to 20.
        fixedParameterValues.put(parameter.getName(), parameter.getValue());
      }

      @Override
      public void visitChoiceParameter(final ChoiceReportUserParameterDescription description) {
        // not considered
      }
    };
    for (int parameterIndex = 0; parameterIndex < getParameterCount(); parameterIndex++) {
      final IEngineReportUserParameterDescription parameter = getParameter(parameterIndex);
      parameter.accept(visitor);
    }
    return fixedParameterValues;
  }

  @Override
  public void addUserParameter(final IReportUserParameterDescription description) {
    parameters.add(description);
  }

}
