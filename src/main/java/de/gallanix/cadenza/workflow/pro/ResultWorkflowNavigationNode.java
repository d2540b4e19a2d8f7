/*
 * Concrete navigator node for result workflows. Its executeTemplate does nothing, so running the
 * node stops once the base class has built the result factory.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.pro.result.IProResultSourceEditor;
import de.gallanix.cadenza.workflow.WorkflowItemNodeData;

import java.awt.Component;

public class ResultWorkflowNavigationNode extends AbstractWorkflowNavigationNode {

  public ResultWorkflowNavigationNode(
      ICadenzaModel cadenzaModel,
      WorkflowItemNodeData data,
      IProResultSourceEditor<IEditableResultSource> resultSourceEditor) {
    super(cadenzaModel, data, resultSourceEditor);
  }

  /**
   * The factory is ignored and the parent component goes unused.
   */
  @Override
  protected void executeTemplate(Component parentComponent, ITableResultFactory resultFactory) {
  }

}
