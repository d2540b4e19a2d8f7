/*
 * Holds the state shared by the export wizard pages: the root of the tree of entries and the
 * target file, which stays null until set. The model counts as valid only once a file is set.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

public class ExportModel {
  private final DefaultMutableTreeNode exportTreeRootNode;
  private File file;
  
  public ExportModel(DefaultMutableTreeNode exportTreeRootNode) {
    this.exportTreeRootNode = exportTreeRootNode;
  }
  
  public DefaultMutableTreeNode getExportTreeRootNode() {
    return exportTreeRootNode;
  }
  
  public void setExportFile(File file) {
    this.file = file;
  }
  
  public File getExportFile() {
    return file;
  }
  
  public boolean isValid() {
    return getExportFile() != null;
  }
}
