/*
 * Page for adding a node to the bookmarks: the user enters a name and picks a target folder from a
 * tree rooted at rootNode. createContent builds the name field and the folder tree, and registers
 * the validation listener on both. A change to either one re-runs createCurrentMessage, which
 * checks the name, the folder selection and whether the name is already used in the chosen folder.
 * Callers read the result through getSelectedName and getSelectedPath after createContent has run.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.dialogs;

import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.navigator.bookmarks.pro.foldertree.FolderTreeNode;
import de.gallanix.lib.gui.tree.FoldersOnlyTreeCellRenderer;
import de.gallanix.lib.gui.tree.TreeUtilities;
import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class AddNodeToBookmarksDialogPage extends AbstractDialogPage {

  private static final IStringResourceHandler resources = BookmarksProResources.getInstance();

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("AddNodeToBookmarksDialogPage.defaultMessage")); //$NON-NLS-1$

  private static final BasicMessage ERROR_MESSAGE_NO_FOLDER_SELECTED = new BasicMessage(
      resources.getString("AddNodeToBookmarksDialogPage.error.NoFolderSelected"), //$NON-NLS-1$
      MessageType.ERROR);

  private static final BasicMessage ERROR_MESSAGE_NAME_EXISTS = new BasicMessage(
      resources.getString("AddNodeToBookmarksDialogPage.error.NameExists"), //$NON-NLS-1$
      MessageType.ERROR);

  private static final BasicMessage ERROR_MESSAGE_NAME_EMPTY = new BasicMessage(
      resources.getString("AddNodeToBookmarksDialogPage.error.NameEmpty"), //$NON-NLS-1$
      MessageType.ERROR);

  private JTextField textField;
  private final String initialName;
  private JTree folderTree;
  private final FolderTreeNode rootNode;

  public AddNodeToBookmarksDialogPage(String initialName, FolderTreeNode rootNode) {
    super(DEFAULT_MESSAGE);
    this.initialName = initialName;
    this.rootNode = rootNode;
  }

  /**
   * Order matters: the name is checked before the selection, so an empty name is reported even
   * when no folder is chosen. The length check does not trim, so "  " passes as non-empty.
   */
  public IBasicMessage createCurrentMessage() {
    final FolderTreeNode node = getSelectedNode();
    if (getSelectedName().length() == 0) {
      return ERROR_MESSAGE_NAME_EMPTY;
    }
    if (node == null) {
      return ERROR_MESSAGE_NO_FOLDER_SELECTED;
    }
    // Duplicates are checked only among the selected folder's children, by print name, e.g.
    // "Sales" clashes only if that folder already holds a child named "Sales".
    if (node.containsChildHavingPrintName(getSelectedName())) {
      return ERROR_MESSAGE_NAME_EXISTS;
    }
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    textField = new JTextField(initialName, 20);
    textField.getDocument().addDocumentListener(getCheckInputValidListener());
    final JLabel label = new JLabel(resources.getString("AddNodeToBookmarksDialogPage.Name")); //$NON-NLS-1$

    folderTree = new JTree(new DefaultTreeModel(rootNode));
    folderTree.setShowsRootHandles(true);
    // The tree is expanded from the root so the user sees the existing folders without opening
    // them by hand.
    TreeUtilities.expandTreeNode(folderTree, rootNode);
    folderTree.setCellRenderer(new FoldersOnlyTreeCellRenderer());
    // Selecting row 0 (the root) starts the page with a valid folder, so the no-folder error only
    // appears after the user clears the selection.
    folderTree.setSelectionRow(0);
    // The same validation listener is reused for selection changes, so picking another folder
    // re-checks for duplicate names in that folder.
    folderTree.getSelectionModel().addTreeSelectionListener(getCheckInputValidListener());
    final JScrollPane scrollPane = new JScrollPane(folderTree);
    // Fixes the preferred size of the scroll pane so the tree area keeps a usable size whatever
    // the tree's content.
    scrollPane.setPreferredSize(new Dimension(330, 130));

    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(label);
    panel.add(textField, GridDialogLayoutData.FILL_HORIZONTAL);

    final JPanel mainPanel = new JPanel(new BorderLayout(LayoutUtilities.getComponentSpacing(),
        LayoutUtilities.getComponentGroupsSpacing()));
    mainPanel.add(panel, BorderLayout.NORTH);
    mainPanel.add(scrollPane, BorderLayout.CENTER);
    return mainPanel;
  }

  public void requestFocus() {
    textField.requestFocus();
  }

  @Override
  public String getTitle() {
    return resources.getString("AddNodeToBookmarksDialogPage.title"); //$NON-NLS-1$
  }

  public String getDescription() {
    return resources.getString("AddNodeToBookmarksDialogPage.description"); //$NON-NLS-1$
  }

  /**
   * Returns null when nothing is selected; createCurrentMessage turns that into the no-folder
   * error.
   */
  private FolderTreeNode getSelectedNode() {
    final TreePath selectionPath = folderTree.getSelectionPath();
    if (selectionPath == null) {
      return null;
    }
    return (FolderTreeNode) selectionPath.getLastPathComponent();
  }

  /**
   * Requires a current selection: getSelectionPath() is dereferenced directly.
   */
  public String[] getSelectedPath() {
    final Object[] nodePath = folderTree.getSelectionPath().getPath();
    // One slot fewer than the path because the root is skipped. For root/A/B the result is [id of
    // A, id of B], and selecting the root gives an empty array.
    final String[] idPath = new String[nodePath.length - 1];

    // start at 1 => ignore the root node
    for (int i = 1; i < nodePath.length; i++) {
      final FolderTreeNode node = (FolderTreeNode) nodePath[i];
      idPath[i - 1] = node.getId();
    }

    return idPath;
  }

  public String getSelectedName() {
    return textField.getText();
  }

}
