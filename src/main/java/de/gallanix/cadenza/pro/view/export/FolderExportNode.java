/*
 * Wraps a non-null repository folder description in a checkbox tree node for the export tree;
 * toString returns the folder's print name, which default tree rendering shows as the node's
 * label.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.lib.gui.tree.CheckboxNode;

import net.gallanix.commons.core.util.Ensure;

public class FolderExportNode extends CheckboxNode {

  private final IRepositoryFolderDescription folderDescription;

  public FolderExportNode(IRepositoryFolderDescription folderDescription) {
    Ensure.ensureArgumentNotNull(folderDescription);
    this.folderDescription = folderDescription;
  }

  @Override
  public String toString() {
    return folderDescription.getPrintName();
  }

  public IRepositoryFolderDescription getFolderDescription() {
    return folderDescription;
  }
}
