/*
 * Navigator leaf that opens a selector. Its default action builds a Cadenza context from the model
 * and loads, through the selection API, the selector named by the node's item key. It wraps that
 * selector in a SelectorView and adds the view as a new, selected tab of the workbench of the
 * frame holding the clicked component. Any exception on the way is caught and shown to the user as
 * a message instead of propagating.
 */
package de.gallanix.cadenza.selection.pro;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.ItemNodeData;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;
import de.gallanix.lfu.sds.client.view.SelectorView;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.swing.action.ActionGroupId;

/**
 * Navigator leaf for a selector; double-click loads its model and shows its view in the main
 * window's workbench.
 */
public class SelectorNavigationNode extends DefaultNavigationNode {

  private final ItemNodeData nodeData;
  private final ICadenzaModel cadenzaModel;

  public SelectorNavigationNode(ItemNodeData nodeData, ICadenzaModel cadenzaModel) {
    // The icon is looked up by the node's type in the platform's object type registry; open uses
    // the same lookup for the tab icon.
    super(new VisibleTypeNavigationNodeConfiguration(cadenzaModel.getPlatform().getObjectTypeRegistry(), nodeData,
        cadenzaModel.getPlatform().getObjectTypeRegistry().getIcon(nodeData.getType())));
    this.nodeData = nodeData;
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public INavigatorAction getDefaultAction() {
    // Each call creates a new action object, placed in the execute action group.
    return new DisyNavigatorAction(ActionGroupId.EXECUTE) {

      @Override
      protected void execute(Component parentComponent) {
        try {
          open(parentComponent);
        }
        catch (Exception e) {
          SwingMessageIndicator.showMessage(parentComponent, new Message("Der Selektor kann nicht geöffnet werden.", e));
        }
      }
    };
  }

  private void open(Component parentComponent) throws Exception {
    ICadenzaContext cadenzaContext = cadenzaModel.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(cadenzaModel);
    ISelectionApi selectionApi = cadenzaContext.getSelectionApi();
    // The descriptor is found by the item name alone. The cast requires the loaded selector to be
    // an ISelectorExtended; otherwise the ClassCastException reaches the catch in execute.
    ISelectorExtended selector = (ISelectorExtended) selectionApi.loadSelector(selectionApi.getSelectorDescriptor(nodeData.getItemKey().getItemName()));
    SelectorView view = new SelectorView(selector, selectionApi, cadenzaContext.getWorkbenchApi(),
        cadenzaModel.getPlatform().getExtensionProvider().getRequiredExtension(IConditionViewFactoryRegistryExtension.class));
    // Requires the parent component to sit in a CadenzaProFrame window; any other window type
    // fails the cast.
    JTabbedPane workbench = ((CadenzaProFrame) SwingUtilities.getWindowAncestor(parentComponent)).getWorkbench();
    Icon icon = cadenzaModel.getPlatform().getObjectTypeRegistry().getIcon(nodeData.getType());
    // Each open adds a new tab, so opening the same selector twice shows two tabs.
    workbench.addTab(nodeData.getPrintName(), icon, view.getContent());
    workbench.setSelectedComponent(view.getContent());
  }

  @Override
  public boolean getAllowsChildren() {
    return false;
  }
}
