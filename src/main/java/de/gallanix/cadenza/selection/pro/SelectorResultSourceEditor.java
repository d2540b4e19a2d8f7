/*
 * Editor that opens the selector of an editable selector result source in the workbench. edit
 * builds a SelectorView over the source's selector and selection API, passing no workbench API. It
 * overrides the view's execute so that running the view hands the result to the edit context. The
 * view is added as a new tab named after the selector's print name, and that tab is selected.
 */
package de.gallanix.cadenza.selection.pro;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.result.editable.ResultSourceEditModel;
import de.gallanix.cadenza.pro.result.IProResultSourceEditContext;
import de.gallanix.cadenza.pro.result.IProResultSourceEditor;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.selection.engine.SelectorEditableResultSource;
import de.gallanix.lfu.sds.client.view.SelectorView;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import net.gallanix.commons.core.util.Ensure;

/**
 * Opens the selector of an editable workflow, its conditions set to the stored values, as a tab
 * beside the navigator; "Ausführen" runs the workflow with the values as they are then.
 */
public class SelectorResultSourceEditor implements IProResultSourceEditor<SelectorEditableResultSource> {

  private final IConditionViewFactoryRegistryExtension factories;
  private final Icon icon;

  public SelectorResultSourceEditor(IConditionViewFactoryRegistryExtension factories, Icon icon) {
    // The factories are required; the icon is not checked and may be null.
    Ensure.ensureArgumentNotNull(factories);
    this.factories = factories;
    this.icon = icon;
  }

  @Override
  public void edit(Component parentComponent, ResultSourceEditModel<SelectorEditableResultSource> editModel,
      final IProResultSourceEditContext editContext) {
    SelectorEditableResultSource resultSource = editModel.getResultSource();
    SelectorView view = new SelectorView(resultSource.getSelector(), resultSource.getSelectionApi(), null, factories) {
      @Override
      protected void execute(Component component, ISelectionApi selectionApi, IWorkbenchApi workbenchApi) {
        // Ignores the passed selection and workbench APIs; the edit context processes the result
        // relative to the clicked component.
        editContext.processResult(component);
      }
    };
    // As in the navigator node, the parent component must lie in a CadenzaProFrame window.
    JTabbedPane workbench = ((CadenzaProFrame) SwingUtilities.getWindowAncestor(parentComponent)).getWorkbench();
    workbench.addTab(resultSource.getSelector().getSelectorModel().getSelectorDescription().getPrintName(), icon,
        view.getContent());
    workbench.setSelectedComponent(view.getContent());
  }
}
