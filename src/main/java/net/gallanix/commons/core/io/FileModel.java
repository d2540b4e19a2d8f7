package net.gallanix.commons.core.io;

import java.io.File;

import net.gallanix.commons.core.model.ObjectModel;

/** Holds a file (or null); a change notifies the listeners. */
public class FileModel extends ObjectModel<File> {

  public FileModel() {
    super();
  }

  public FileModel(File file) {
    super(file);
  }

  public File getFile() {
    // May be null when the model holds no file.
    return getValue();
  }
}
