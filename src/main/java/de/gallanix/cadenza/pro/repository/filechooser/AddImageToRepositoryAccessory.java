/*
 * Supplies the navigator with a one-button panel for adding an image to the repository. After the
 * action runs, the navigator tree view is revalidated. When an image is added, the listener builds
 * the image's full path, searches the navigator model for the matching node, and hands that node
 * to the tree inside a SwingWorker, off the event thread.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.navigator.repository.images.AddImageToRepositoryAction;
import de.gallanix.cadenza.navigator.repository.images.IImageAddingListener;
import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingWorker;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;

public class AddImageToRepositoryAccessory implements INavigatorAccesory {

  private final ICadenzaModel cadenzaModel;

  public AddImageToRepositoryAccessory(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public JComponent createContent(final CadenzaProNavigator navigator) {
    AddImageToRepositoryAction importAction = new AddImageToRepositoryAction(
        NavigatorProResources.getInstance(),
        cadenzaModel) {
      @Override
      protected void execute(Component parentComponent) {
        super.execute(parentComponent);
        navigator.getNavigatorTreeView().validateComponent();
      }
    };
    importAction.addImageAddingListener(new IImageAddingListener() {
      @Override
      public void imageAdded(String[] treePath, IRepositoryItemKey itemKey) {
        // The full path is the folder path with the item name appended, so ["images","logos"] plus
        // "a.png" gives ["images","logos","a.png"].
        final String[] fullPath = ArrayUtilities.concat(
            String.class,
            treePath,
            new String[] { itemKey.getItemName() });
        final INavigationNode selection = select(navigator.getNavigatorModel().getRootNode(), fullPath);

        // run this in the background
        SwingWorker<Void, Void> thread = new SwingWorker<Void, Void>() {
          @Override
          protected Void doInBackground() throws Exception {
            // If no node matched, selection is null and is still passed to searchAndShowNode.
            navigator.getNavigatorTreeView().getNavigatorTree().searchAndShowNode(selection);
            return null;
          }
        };
        thread.execute();
      }

      // Depth-first, pre-order search starting at node. The first node whose id path, taken from
      // index 1, equals treePath is returned, and null means no match. Skipping index 0 leaves out
      // the root's id: a root path ["r"] compares as [], and ["r","images","a.png"] compares as
      // ["images","a.png"].
      private INavigationNode select(INavigationNode node, String[] treePath) {
        String[] idPathToRoot = node.getIdPathToRoot();
        String[] idPathToImageNode = ArrayUtilities.subArray(idPathToRoot, 1);
        if (Arrays.equals(treePath, idPathToImageNode)) {
          return node;
        }
        for (int index = 0; index < node.getChildCount(); index++) {
          INavigationNode selectedNode = select((INavigationNode) node.getChildAt(index), treePath);
          if (selectedNode != null) {
            return selectedNode;
          }
        }
        return null;
      }
    });
    ButtonPanelBuilder buttonPanelBuilder = new ButtonPanelBuilder();
    buttonPanelBuilder.add(importAction);
    return buttonPanelBuilder.createPanel();
  }
}
