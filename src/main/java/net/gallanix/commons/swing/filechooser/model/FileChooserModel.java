/*
 * Pairs two FileModel values, the folder a chooser shows and the file chosen in it, for code that
 * works on both. Both are required and fixed when the model is built.
 */
package net.gallanix.commons.swing.filechooser.model;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.util.Ensure;

/** The folder shown and the file chosen in a file chooser. */
public class FileChooserModel {

  private final FileModel folderModel;
  private final FileModel fileModel;

  public FileChooserModel(FileModel folderModel, FileModel fileModel) {
    Ensure.ensureArgumentNotNull(folderModel);
    Ensure.ensureArgumentNotNull(fileModel);
    this.folderModel = folderModel;
    this.fileModel = fileModel;
  }

  public FileModel getFolderModel() {
    return folderModel;
  }

  public FileModel getFileModel() {
    return fileModel;
  }
}
