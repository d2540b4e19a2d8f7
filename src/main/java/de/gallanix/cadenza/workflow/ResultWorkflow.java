/*
 * Workflow kind that always reports isSetResult as true and dispatches to visitResultWorkflow. Its
 * object type is the fixed string "Selector".
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

public class ResultWorkflow extends AbstractWorkflow {

  public ResultWorkflow(String dataSourceName, boolean editable, boolean asynchronous,
      IEditableResultSourceData resultSourceData) {
    super(dataSourceName, editable, asynchronous, resultSourceData);
  }

  @Override
  public boolean isSetResult() {
    // Unlike TemplateWorkflow, where this flag comes from the constructor, it is constant here.
    return true;
  }

  @Override
  public void accept(IWorkflowVisitor iWorkflowVisitor) {
    iWorkflowVisitor.visitResultWorkflow(this);
  }

  @Override
  public String getObjectType() {
    return "Selector";
  }

}
