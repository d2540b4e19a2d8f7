/*
 * Creates navigator nodes for workflow items. A local visitor chooses the node class from the kind
 * of workflow stored in the node data. Template workflows get a TemplateWorkflowNavigationNode
 * that holds the workflow. Result workflows get a ResultWorkflowNavigationNode.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.result.IProResultSourceEditor;
import de.gallanix.cadenza.workflow.IWorkflowVisitor;
import de.gallanix.cadenza.workflow.ResultWorkflow;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.cadenza.workflow.WorkflowItemNodeData;

public class WorkflowNodeFactory implements INavigatorItemNodeFactory {

  public WorkflowNodeFactory() {
    //nothing to do
  }

  @Override
  public INavigationNode createNode(
      final ICadenzaModel cadenzaModel,
      final String[] path,
      final IItemNodeData nodeData) throws Exception {
    // The cast requires the node data to be a WorkflowItemNodeData. Any other type throws
    // ClassCastException. WorkflowProModule registers this factory under the "Workflow" key.
    final WorkflowItemNodeData itemNodeData = (WorkflowItemNodeData) nodeData;
    // Looked up once for each createNode call and shared by both node kinds.
    final IProResultSourceEditor<IEditableResultSource> resultSourceEditor = cadenzaModel
        .getPlatform().getModuleObject(CadenzaProModule.class).getResultSourceEditorRegistry();
    // A local class, so it can use the effectively final locals above. Its field carries the
    // chosen node back out of accept.
    class NavigationNodeVisitor implements IWorkflowVisitor {
      INavigationNode navigationNode;
      @Override
      public void visitTemplateWorkflow(final TemplateWorkflow workflow) {
        navigationNode = new TemplateWorkflowNavigationNode(cadenzaModel, itemNodeData, workflow, resultSourceEditor);
      }
      @Override
      public void visitResultWorkflow(final ResultWorkflow workflow) {
        // Unlike the template case, this node is not given the workflow object.
        navigationNode = new ResultWorkflowNavigationNode(cadenzaModel, itemNodeData, resultSourceEditor);
      }
    }
    final NavigationNodeVisitor visitor = new NavigationNodeVisitor();
    itemNodeData.getWorkflow().accept(visitor);
    // Returns null if accept calls neither visit method, because the field keeps its default
    // value.
    return visitor.navigationNode;
  }
}
