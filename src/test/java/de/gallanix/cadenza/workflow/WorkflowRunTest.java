/*
 * Runs the workflows of the test repository against one model, started once for the class through
 * ScriptTestModel. Workflows are read from the node data of the default navigator tree's top-level
 * items. The first test checks that a template workflow needs a current result, leaves a given
 * current result in place, and runs its script template on that table. The second test checks that
 * a result workflow gets its own navigation node type. Both tests share the model, so a current
 * result set by one test stays for the other.
 */
package de.gallanix.cadenza.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.StaticResultContext;
import de.gallanix.cadenza.core.result.editable.AttributeContext;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.testing.TableResultTestData;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.scripting.IScriptResult;
import de.gallanix.cadenza.scripting.ResultScriptExecutor;
import de.gallanix.cadenza.scripting.ScriptTestModel;
import de.gallanix.cadenza.workflow.pro.ResultWorkflowNavigationNode;
import de.gallanix.cadenza.workflow.pro.WorkflowNodeFactory;
import de.gallanix.lib.attribute.AttributeType;

import javax.swing.tree.DefaultMutableTreeNode;

import net.gallanix.commons.core.progress.NullProgressMonitor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the workflow of the test repository (its source sets the result, its template is the
 * result script Count.groovy) the way a workflow navigator node and the script template
 * processing do.
 */
public class WorkflowRunTest {

  /**
   * Shared by every test in the class; it is set once before the tests and never replaced.
   */
  private static ICadenzaModel model;

  @BeforeClass
  public static void login() throws Exception {
    model = ScriptTestModel.start();
  }

  @AfterClass
  public static void dropProModule() {
    // Drops the pro module's test instance after all tests have used the shared model.
    CadenzaProModule.killTestInstance();
  }

  /** The node data that the navigator built for the workflow item at the given index. */
  private static WorkflowItemNodeData item(int index) {
    // Reads the root's child at the index in the default category tree; its user object must be
    // WorkflowItemNodeData, or the cast fails.
    IRawNavigatorTree tree = model.getRawNavigatorTreeList().getDefaultCategoryRawNavigatorTree();
    Object root = tree.getTreeModel().getRoot();
    return (WorkflowItemNodeData) ((DefaultMutableTreeNode) tree.getTreeModel().getChild(root, index))
        .getUserObject();
  }

  @Test
  public void workflowSetsSourceResultAndRunsItsScriptTemplateOnIt() throws Exception {
    WorkflowItemNodeData data = item(0);
    assertEquals("Zeilen zählen", data.getPrintName());
    TemplateWorkflow workflow = (TemplateWorkflow) data.getWorkflow();
    assertSame(TemplateType.SCRIPT, workflow.getTemplateType());

    final ITableResult table = TableResultTestData.createTableResult(
        new String[] { "Nummer", "Name" }, new String[] { "id", "name" },
        new AttributeType[] { AttributeType.INT, AttributeType.STRING },
        new Object[][] { { 1, "Au" }, { 2, "Bach" } });
    // The workflow's source names the result management: it runs on the current result, as
    // from its navigator node; without one the node reports the missing table.
    model.getResultManagement().clearResultContext();
    assertTrue(assertThrows(ExecutionFailedException.class, () -> WorkflowUtilities
        .createResultFactoryAndSetResultIfNeeded(model, workflow, data.getDataSourceCategory(),
            new AttributeContext())).getCause() instanceof PreconditionFailedException);
    model.getResultManagement().setResult(table);
    // With a current result present, the factory is created and the result management still holds
    // the same table object.
    ITableResultFactory resultFactory = WorkflowUtilities.createResultFactoryAndSetResultIfNeeded(
        model, workflow, data.getDataSourceCategory(), new AttributeContext());
    assertSame(table, model.getResultManagement().getResult());

    // The script is found by the item key of the workflow's template description, and it runs on a
    // static context built from the factory's table.
    IScriptResult scriptResult = new ResultScriptExecutor<IScriptResult>(model,
        WorkflowUtilities.createWorkflowTemplateDescription(workflow, resultFactory).getItemKey(),
        new StaticResultContext(resultFactory.createTableResult()))
        .executeScript(new NullProgressMonitor(), ScriptTestModel.messages());
    // Both rows are counted and "Au" is the first name. The print name check on the original table
    // shows the script's change reached that object.
    assertEquals("2 Zeilen, erste: Au", scriptResult.toString());
    assertEquals("Gezählt", table.getMetaData().getPrintName());
  }

  @Test
  public void resultWorkflowGetsNavigatorNode() throws Exception {
    WorkflowItemNodeData data = item(1);
    assertTrue(data.getWorkflow() instanceof ResultWorkflow);
    // An empty path array is passed to the node factory; for result workflow data it must produce
    // a ResultWorkflowNavigationNode.
    assertTrue(new WorkflowNodeFactory().createNode(model, new String[0], data)
        instanceof ResultWorkflowNavigationNode);
  }
}
