/*
 * Builds the "Neu" context-menu entry for the repository tree. For any node that is not a leaf, it
 * returns a submenu with two actions: one creates a repository folder, the other offers further
 * new-node choices taken from the wizard choice registry. Both actions get the same tree component
 * and the clicked path, so they act on the node the menu was opened for.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.repositorymanager.newnode.NewRepositoryFolderAction;
import de.gallanix.cadenza.repositorymanager.newnode.OtherNewRepositoryManagerAction;
import de.gallanix.cadenza.repositorymanager.newnode.RepositoryManagerNewNodeWizardChoiceFactoryRegistry;

import javax.swing.JMenu;

import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.GroupedMenuItem;
import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;
import net.gallanix.commons.swing.tree.SmartTreeComponent;

public final class NewFolderActionFactory implements ISmartTreeActionFactory<IFolderItem> {

  private final SmartTreeComponent<IFolderItem> smartTreeComponent;
  private final ICadenzaModel cadenzaModel;
  private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry;

  public NewFolderActionFactory(
      ICadenzaModel cadenzaModel,
      SmartTreeComponent<IFolderItem> smartTreeComponent,
      RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry) {
    this.cadenzaModel = cadenzaModel;
    this.smartTreeComponent = smartTreeComponent;
    this.choiceFactoryRegistry = choiceFactoryRegistry;
  }

  @Override
  public GroupedMenuItem createMenuItem(IFolderItem[] path) {
    // The last element of path is the node the menu was opened on, so path must not be empty; an
    // empty array fails on index -1. Leaves get null instead of a menu item.
    if (smartTreeComponent.getSmartTree().isLeaf(path[path.length - 1])) {
      return null;
    }
    final JMenu newMenu = new JMenu("Neu");
    newMenu.add(new NewRepositoryFolderAction(smartTreeComponent, path));
    newMenu.add(
        new OtherNewRepositoryManagerAction(
            cadenzaModel,
            smartTreeComponent,
            path,
            choiceFactoryRegistry));
    // The submenu is placed in the EXECUTE group of the context menu.
    return new GroupedMenuItem(newMenu, ActionGroupId.EXECUTE);
  }
}
