/*
 * Describes a stored workflow: its data source, result source data, flags and object type. accept
 * dispatches to the visitor callback for the concrete kind.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

public interface IWorkflow {

  public String getDataSourceName();

  public boolean isSetResult();

  public IEditableResultSourceData getResultSourceData();

  public void accept(IWorkflowVisitor iWorkflowVisitor);

  public String getObjectType();

  public boolean isEditable();

  public boolean isAsynchronous();

}
