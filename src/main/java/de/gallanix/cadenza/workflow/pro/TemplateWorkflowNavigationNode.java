/*
 * Navigator node for a saved template workflow. To execute it, the node combines the stored
 * workflow with the result factory passed in to form a template description. It then runs that
 * description through the model's processing factory registry using the template-execute path.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.processing.ProTemplateUtilities;
import de.gallanix.cadenza.pro.result.IProResultSourceEditor;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.cadenza.workflow.WorkflowItemNodeData;
import de.gallanix.cadenza.workflow.WorkflowUtilities;

import java.awt.Component;

public class TemplateWorkflowNavigationNode extends AbstractWorkflowNavigationNode {

  /**
   * Fixed at construction and reused for every execution of this node.
   */
  private final TemplateWorkflow workflow;

  public TemplateWorkflowNavigationNode(
      final ICadenzaModel cadenzaModel,
      final WorkflowItemNodeData itemNodeData,
      final TemplateWorkflow workflow,
      final IProResultSourceEditor<IEditableResultSource> resultSourceEditor) {
    super(cadenzaModel, itemNodeData, resultSourceEditor);
    this.workflow = workflow;
  }

  @Override
  protected void executeTemplate(
      final Component parentComponent, 
      final ITableResultFactory resultFactory) throws ExecutionFailedException, PreconditionFailedException {
    // A new description is built on each execution, from the result factory given for that run.
    final TemplateDescription templateDescription = WorkflowUtilities.createWorkflowTemplateDescription(
        workflow, resultFactory);
    // Execution and precondition failures are not caught here and reach the caller, as the throws
    // clause declares.
    ProTemplateUtilities.executeTemplateExecuteProcessing(
        parentComponent,
        getCadenzaModel().getResultManagement().getProcessingFactoryRegistry(), 
        resultFactory, 
        templateDescription);
  }
}
