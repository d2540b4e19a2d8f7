/*
 * Adds a name and visitor dispatch to the shared user parameter description.
 */
package de.gallanix.cadenza.engine.api.reporting;

import de.gallanix.cadenza.api.reporting.parameter.IReportUserParameterDescription;

public interface IEngineReportUserParameterDescription extends IReportUserParameterDescription {
  String getName();
  void accept(IReportUserParameterVisitor visitor);
}
