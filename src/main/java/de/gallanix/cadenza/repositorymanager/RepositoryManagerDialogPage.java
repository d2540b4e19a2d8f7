/*
 * Dialog page that shows a repository tree description as an editable tree. Users can rename, drag
 * to move and delete entries, and open context menus that come from a built-in new-folder factory
 * plus any registered item action factories. Changes go straight into the description passed to
 * the constructor. RepositoryManagerAction passes a clone and saves it only after confirmation.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.util.IRegistry;
import de.gallanix.cadenza.repositorymanager.newnode.RepositoryManagerNewNodeWizardChoiceFactoryRegistry;
import de.gallanix.cadenza.repositorymanager.smarttree.RepositoryItemObjectUi;
import de.gallanix.cadenza.repositorymanager.smarttree.RepositoryItemSmartTreeDeleteStrategy;
import de.gallanix.cadenza.repositorymanager.smarttree.RepositoryItemSmartTreeMoveStrategy;
import de.gallanix.cadenza.repositorymanager.smarttree.RepositoryItemSmartTreeRenameStrategy;
import de.gallanix.cadenza.repositorymanager.smarttree.SmartRepositoryTree;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.tree.ISmartTree;
import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;
import net.gallanix.commons.swing.tree.SmartTreeComponent;
import net.gallanix.commons.swing.tree.SmartTreeDeleteAddition;
import net.gallanix.commons.swing.tree.SmartTreeMoveAddition;
import net.gallanix.commons.swing.tree.SmartTreeRenameAddition;
import net.gallanix.commons.swing.tree.TreeSelectionMode;

public class RepositoryManagerDialogPage extends AbstractDialogPage {

  /**
   * Shown when the page opens and returned unchanged by createCurrentMessage, so the hint never
   * varies with the selection.
   */
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Verschieben Sie Einträge bzw. öffnen Sie das Kontextmenü eines Eintrags oder Verzeichnisses. Beachten Sie bitte, dass leere Verzeichnisse im Navigatorbaum nicht angezeigt werden.");

  private final IRepositoryTreeDescription repositoryTreeDescription;
  private final IObjectTypeRegistry objectTypeRegistry;
  private final RepositoryManagerEditRegistry editRegistry;
  private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry;
  private final ICadenzaModel cadenzaModel;
  private final IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry;

  public RepositoryManagerDialogPage(
      ICadenzaModel cadenzaModel,
      IObjectTypeRegistry objectTypeRegistry,
      RepositoryManagerEditRegistry editRegistry,
      RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry,
      IRepositoryTreeDescription repositoryTreeDescription,
      IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry) {
    super(DEFAULT_MESSAGE);
    // Every argument is required, so a null fails at construction rather than later in
    // createContent.
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(objectTypeRegistry);
    Ensure.ensureArgumentNotNull(editRegistry);
    Ensure.ensureArgumentNotNull(choiceFactoryRegistry);
    Ensure.ensureArgumentNotNull(repositoryTreeDescription);
    Ensure.ensureArgumentNotNull(itemActionFactoryRegistry);
    this.itemActionFactoryRegistry = itemActionFactoryRegistry;
    this.cadenzaModel = cadenzaModel;
    this.objectTypeRegistry = objectTypeRegistry;
    this.editRegistry = editRegistry;
    this.choiceFactoryRegistry = choiceFactoryRegistry;
    this.repositoryTreeDescription = repositoryTreeDescription;
  }

  public IBasicMessage createCurrentMessage() {
    return DEFAULT_MESSAGE;
  }

  /**
   * Wraps the description in a tree component, then adds the rename, move and delete behaviours
   * and the menu factories before fixing single selection. Each call builds a new component over
   * the same description.
   */
  @Override
  public JComponent createContent() {
    ISmartTree<IFolderItem> smartTree =
        new SmartRepositoryTree(repositoryTreeDescription);
    SmartTreeComponent<IFolderItem> component =
        new SmartTreeComponent<IFolderItem>(
            smartTree,
            new RepositoryItemObjectUi(objectTypeRegistry));
    // The rename strategy receives the edit registry, which gives per-type edit info, including
    // whether a type is renameable.
    component.applyAddition(new SmartTreeRenameAddition(new RepositoryItemSmartTreeRenameStrategy(editRegistry)));
    // Drag-and-drop moves carry IFolderItem objects in this data flavor.
    component.applyAddition(new SmartTreeMoveAddition(
        new RepositoryItemSmartTreeMoveStrategy(),
        new DataFlavor(IFolderItem.class, "Repository Manager")));
    component.applyAddition(new SmartTreeDeleteAddition(new RepositoryItemSmartTreeDeleteStrategy()));
    // The new-folder factory is added first, then every registered factory, so its "Neu" menu
    // comes before the contributed actions.
    component.addActionFactory(new NewFolderActionFactory(cadenzaModel, component, choiceFactoryRegistry));
    for (ISmartTreeActionFactory<IFolderItem> factory : itemActionFactoryRegistry.getRegisteredObjects()) {
      component.addActionFactory(factory);
    }
    // Only one node can be selected at a time.
    component.setSelectionMode(TreeSelectionMode.SINGLE_TREE_SELECTION);
    return component.getContent();
  }

  @Override
  public String getTitle() {
    return "Navigatorbaum verwalten";
  }

}
