/*
 * Removes a node from its parent folder's item list by index, and treats every node as deletable.
 */
package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;

import net.gallanix.commons.swing.dialog.smarttree.AbstractConfirmSmartTreeDeleteStrategy;

public class RepositoryItemSmartTreeDeleteStrategy extends AbstractConfirmSmartTreeDeleteStrategy<IFolderItem> {

  @Override
  protected boolean doDelete(IFolderItem parentNode, int indexInParent, IFolderItem node) {
    // The parent is cast to a folder description, and the index given is the node's position in
    // that folder.
    IRepositoryFolderDescription folder = (IRepositoryFolderDescription) parentNode;
    folder.removeItem(indexInParent);
    return true;
  }

  protected String getConfirmText() {
    // The German text says that only the tree entry or folder is removed, and that the files stay
    // in the file system.
    return "Möchten Sie den Eintrag bzw. das gesamte Verzeichnis wirklich aus dem Navigatorbaum entfernen? (Dabei werden keine Dateien gelöscht, sondern sie sind weiterhin im Dateisystem vorhanden.)";
  }

  @Override
  public boolean isDeletable(IFolderItem node) {
    return true;
  }

}
