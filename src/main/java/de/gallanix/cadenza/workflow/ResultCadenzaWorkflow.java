/*
 * A workflow that always sets a new result, reports the fixed object type "Selector" and
 * dispatches to visitResultWorkflow.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

public class ResultCadenzaWorkflow extends AbstractCadenzaWorkflow {

  public ResultCadenzaWorkflow(
      String dataSourceName,
      boolean editable,
      boolean asynchronous,
      IEditableResultSourceData resultSourceData) {
    super(dataSourceName, editable, asynchronous, resultSourceData);
  }

  @Override
  public boolean isSetResult() {
    // Fixed to true, unlike the template workflow, which takes this value from its constructor.
    return true;
  }

  @Override
  public void accept(ICadenzaWorkflowVisitor visitor) {
    visitor.visitResultWorkflow(this);
  }

  @Override
  public String getObjectType() {
    return "Selector"; //$NON-NLS-1$
  }
}
