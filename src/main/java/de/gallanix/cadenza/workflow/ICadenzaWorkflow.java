package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

/** Describes a source of data. */
public interface ICadenzaWorkflow {

  /**
   * Workflows differ in whether they set a new result or edit an existing one, in their visitor
   * callback and in their object type.
   */
  public String getDataSourceName();

  /**
   * Returns true, if a new result shall be set. Returns false, e.g. if a dialog result shall just
   * be edited.
   *
   * @see {@link #getResultSourceData()}
   */
  public boolean isSetResult();

  public IEditableResultSourceData getResultSourceData();

  public void accept(ICadenzaWorkflowVisitor workflowVisitor);

  public String getObjectType();

  public boolean isEditable();

  public boolean isAsynchronous();
}
