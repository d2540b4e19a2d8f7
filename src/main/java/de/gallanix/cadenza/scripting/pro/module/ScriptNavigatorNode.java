/*
 * Navigator node for one script item. It wraps a navigator-side script executor for the item's key
 * in ProScriptExecutor and offers two entry points: the default action, which runs the script, and
 * reload. Both turn failures into error messages over the given parent component instead of
 * letting them propagate. The node never has children.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.pro.view.navigator.reload.IReloadable;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.cadenza.scripting.NavigatorScriptExecutor;
import de.gallanix.cadenza.scripting.ScriptingException;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.swing.action.ActionGroupId;

/**
 * Navigator leaf for a script file; double-click runs it, the navigator's reload action reloads it.
 */
public class ScriptNavigatorNode extends DefaultNavigationNode implements IReloadable {

  /**
   * Built once per node, so every run and reload of this node goes through the same executor.
   */
  private final ProScriptExecutor scriptExecutor;

  public ScriptNavigatorNode(RepositoryFileNodeData nodeData, ICadenzaModel cadenzaModel) {
    super(new VisibleTypeNavigationNodeConfiguration(
        cadenzaModel.getPlatform().getObjectTypeRegistry(),
        nodeData,
        TemplateTypeIconResources.SCRIPT_ICON));
    NavigatorScriptExecutor executor = new NavigatorScriptExecutor(
        cadenzaModel,
        nodeData.getItemKey());
    scriptExecutor = new ProScriptExecutor(executor);
  }

  @Override
  public INavigatorAction getDefaultAction() {
    return new DisyNavigatorAction(ActionGroupId.EXECUTE) {

      @Override
      protected void execute(Component parentComponent) {
        try {
          scriptExecutor.executeScript(parentComponent);
        }
        catch (ScriptingException e) {
          // The message gets the ScriptingException's cause, not the exception itself, so the
          // underlying error is what is reported.
          handleScriptExcecutionException(parentComponent, e.getCause());
        }
      }
    };
  }

  @Override
  public void reload(Component parentComponent) {
    try {
      scriptExecutor.reload(parentComponent);
    }
    catch (Exception e) {
      // Reload may fail with any exception, so all of them are caught and shown as a loading
      // error.
      handleScriptLoadingException(parentComponent, e);
    }
  }

  private void handleScriptExcecutionException(Component parentComponent, Throwable e) {
    SwingMessageIndicator.showMessage(
        parentComponent,
        new Message("Bei der Skriptausführung ist ein Fehler aufgetreten", e));
  }

  private void handleScriptLoadingException(Component parentComponent, Exception e) {
    SwingMessageIndicator.showMessage(
        parentComponent,
        new Message("Beim Laden des Skripts ist ein Fehler aufgetreten", e));
  }

  @Override
  public boolean getAllowsChildren() {
    // A script is a leaf, so the node reports that it allows no children.
    return false;
  }

}
