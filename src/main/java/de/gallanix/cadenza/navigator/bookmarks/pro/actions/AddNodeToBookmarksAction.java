/*
 * Bookmarks one navigator node. It shows a dialog prefilled with the node's decorated print name
 * and a tree of the existing bookmark folders. On OK it creates a "Bookmark" item that refers to
 * the node's id path, places it in the chosen folder, records it in the bookmark data and writes
 * the tree. The folder tree is copied recursively from the raw bookmark navigator tree, and only
 * folder nodes are kept. Each new item id is the smallest non-negative integer, as a string, that
 * is not yet used in the target folder.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.actions;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.RepositoryFolderNodeData;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkReferenceData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarksCadenzaModelData;
import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.AddNodeToBookmarksDialogPage;
import de.gallanix.cadenza.navigator.bookmarks.pro.foldertree.FolderTreeNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodePrintNameDecoratorExtension;
import de.gallanix.lfu.navigator.DisyNavigatorAction;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class AddNodeToBookmarksAction extends DisyNavigatorAction {

  private final INavigationNode node;
  private final BookmarksCadenzaModelData data;
  private final IExtensionProvider<IExtension> extensionPointRegistry;

  public AddNodeToBookmarksAction(IExtensionProvider<IExtension> extensionPointRegistry,
      BookmarksCadenzaModelData data, INavigationNode node) {
    super(BookmarksProResources.getInstance().getString("AddBookmarkAction.name"),
        ActionGroupId.EDIT);
    this.extensionPointRegistry = extensionPointRegistry;
    Ensure.ensureArgumentNotNull(extensionPointRegistry);
    Ensure.ensureArgumentNotNull(data);
    Ensure.ensureArgumentNotNull(node);
    this.data = data;
    this.node = node;
  }

  protected void execute(Component parentComponent) {
    final AddNodeToBookmarksDialogPage dialogPage = new AddNodeToBookmarksDialogPage(
        getDefaultBookmarkName(), createFolderTree());
    DefaultDialogConfiguration<AddNodeToBookmarksDialogPage> userDialog = new DefaultDialogConfiguration<AddNodeToBookmarksDialogPage>(
        dialogPage) {

      // Cancel closes the dialog and adds nothing.
      public boolean performCancel(Component parent) {
        return true;
      }

      // OK reads the name and the folder path from the page and always returns true, so the dialog
      // closes after the bookmark is added.
      public boolean performOk(Component parent) {
        String newName = dialogPage.getSelectedName();
        String[] newPath = dialogPage.getSelectedPath();
        // The reference stores the node's id path down from the root. The folder path, in
        // contrast, comes from the folder tree selection.
        addBookmark(newPath, new BookmarkReferenceData(node.getIdPathToRoot()), newName);
        return true;
      }
    };
    new UserDialog(parentComponent, userDialog).show();
  }

  private String getDefaultBookmarkName() {
    // The print name starts as the node's toString(). Each registered print-name decorator
    // receives the previous result, so decorators are chained in the order the registry returns
    // them.
    String printName = node.toString();
    INavigatorNodePrintNameDecoratorExtension[] extensions = extensionPointRegistry
        .getExtensions(INavigatorNodePrintNameDecoratorExtension.class);
    for (INavigatorNodePrintNameDecoratorExtension element : extensions) {
      printName = element.getDecoratedPrintName(node, printName);
    }
    return printName;
  }

  private FolderTreeNode createFolderTree() {
    IRawNavigatorTree rawTree = data.getBookmarksRawNavigatorTree();
    // The root of the raw tree model is cast to DefaultMutableTreeNode, because addNodes walks it
    // through that type.
    DefaultMutableTreeNode rawRoot = (DefaultMutableTreeNode) rawTree.getTreeModel().getRoot();
    // The root FolderTreeNode wraps the bookmarks repository tree itself, and its children wrap
    // folder descriptions.
    FolderTreeNode root = new FolderTreeNode(data.getBookmarksRepositoryTree());
    addNodes(rawRoot, root);
    return root;
  }

  /**
   * Depth-first copy: each "BookmarkFolder" child becomes a FolderTreeNode appended at the end of
   * the parent's children, which keeps the original order, and then its own children are copied.
   * Other children, such as bookmarks, are skipped together with their subtrees. The method
   * returns the parent it was given.
   */
  private MutableTreeNode addNodes(DefaultMutableTreeNode rawNode, MutableTreeNode parent) {
    Enumeration<?> children = rawNode.children();
    while (children.hasMoreElements()) {
      DefaultMutableTreeNode rawChild = (DefaultMutableTreeNode) children.nextElement();
      // Each raw node's user object must be an IItemNodeData, or the cast fails.
      IItemNodeData childData = (IItemNodeData) rawChild.getUserObject();
      if (childData.getType().equals("BookmarkFolder")) {
        DefaultMutableTreeNode child = new FolderTreeNode(((RepositoryFolderNodeData) childData)
            .getFolderDescription());
        parent.insert(child, parent.getChildCount());
        addNodes(rawChild, child);
      }
    }
    return parent;
  }

  private void addBookmark(String[] newPath, BookmarkReferenceData reference, String newPrintName) {
    // The folder is resolved from the path selected in the dialog.
    IRepositoryFolderDescription folder = data.getBookmarksRepositoryTree().getFolder(newPath);
    String id = createUnusedChildId(folder);
    // The item key uses the central root repository reference, and the item is added under the
    // root repository name below.
    IRepositoryItemKey itemKey = new RepositoryItemKey(RepositoryReference.CENTRAL_ROOT_REPOSITORY, id);
    IRepositoryItemDescription itemDesc = new RepositoryItemDescription("Bookmark", itemKey, newPrintName,
        null, null);
    // The reference to the bookmarked node is stored as the item's data.
    itemDesc.setData(reference);
    folder.addItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, itemDesc);
    data.addBookmark(newPath, itemDesc);
    data.writeBookmarksRepositoryTree();
  }

  /**
   * Linear scan from 0 upward. Example: a folder holding items "0", "1" and "3" is checked for 0,
   * 1 and 2, and the method returns "2"; an empty folder returns "0".
   */
  private String createUnusedChildId(IRepositoryFolderDescription folder) {
    int i = 0;
    while (folder.getItem(String.valueOf(i)) != null) {
      i++;
    }
    return String.valueOf(i);
  }
}
