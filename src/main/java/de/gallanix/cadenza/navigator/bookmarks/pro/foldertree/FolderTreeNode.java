/*
 * Wraps a repository folder description as a Swing tree node, labelled by the folder's print name
 * and identified by its name.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.foldertree;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;

import javax.swing.tree.DefaultMutableTreeNode;

public class FolderTreeNode extends DefaultMutableTreeNode {

  private final IRepositoryFolderDescription folderDescription;

  public FolderTreeNode(IRepositoryFolderDescription folderDescription) {
    this.folderDescription = folderDescription;
  }

  @Override
  public String toString() {
    return folderDescription.getPrintName();
  }

  public String getId() {
    return folderDescription.getName();
  }

  /**
   * Scans the folder's items in order and returns true on the first equal print name; a folder
   * with no items gives false.
   */
  public boolean containsChildHavingPrintName(String printName) {
    for (int i = 0; i < folderDescription.getItemCount(); i++) {
      if (printName.equals(folderDescription.getItem(i).getPrintName())) {
        return true;
      }
    }
    return false;
  }
}
