/*
 * Visitor with one callback for each concrete parameter kind, fixed or choice.
 */
package de.gallanix.cadenza.engine.api.reporting;

public interface IReportUserParameterVisitor {
  void visitFixedParameter(FixedReportUserParameterDescription parameter);
  void visitChoiceParameter(ChoiceReportUserParameterDescription parameter);
}
