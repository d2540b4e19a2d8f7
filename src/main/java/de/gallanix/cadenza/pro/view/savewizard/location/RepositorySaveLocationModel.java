/*
 * Holds the directory, file name and print name being chosen for a repository save, along with the
 * fixed array of existing entries. Editing either name resets the directory to the default and
 * fires a change event. setSelection copies all three values from an existing entry without firing
 * an event. suggestInternalName builds a file name from the print name, using an existence check
 * against the existing entries.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import de.gallanix.cadenza.core.template.file.IFileNameExistenceChecker;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.core.template.file.TemplateFileNameFactory;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public class RepositorySaveLocationModel extends AbstractChangeableModel {

  private final boolean internalNameSelectable;
  private String directory;
  private String fileName;
  private String printName;
  private final RepositoryFileInfo[] fileInfos;
  private final String defaultDirectory;

  public RepositorySaveLocationModel(String[] printNames) {
    // This constructor takes print names only: each entry has a null directory and file name,
    // internal names cannot be chosen, and there is no default directory.
    this(createFileInfos(printNames), false, null);
  }

  public RepositorySaveLocationModel(RepositoryFileInfo[] fileInfos, String defaultDirectory) {
    this(fileInfos, true, defaultDirectory);
  }

  public RepositorySaveLocationModel(RepositoryFileInfo[] fileInfos,
      boolean internalNameSelectable, String defaultDirectory) {
    this.fileInfos = fileInfos;
    this.internalNameSelectable = internalNameSelectable;
    this.defaultDirectory = defaultDirectory;
  }

  /**
   * A null array stays null, which the view treats as having no existing entries.
   */
  private static RepositoryFileInfo[] createFileInfos(String[] printNames) {
    if (printNames == null) {
      return null;
    }
    RepositoryFileInfo[] fileInfos = new RepositoryFileInfo[printNames.length];
    for (int index = 0; index < printNames.length; index++) {
      fileInfos[index] = new RepositoryFileInfo(null, null, printNames[index]);
    }
    return fileInfos;
  }

  public RepositoryFileInfo[] getFileInfos() {
    return fileInfos;
  }

  public boolean isInternalNameSelectable() {
    return internalNameSelectable;
  }

  public void setPrintName(String printName) {
    this.printName = printName;
    this.directory = defaultDirectory;
    fireChangeEvent();
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
    this.directory = defaultDirectory;
    fireChangeEvent();
  }

  /**
   * Builds a new object from the current fields on each call.
   */
  public RepositoryFileInfo getSelection() {
    return new RepositoryFileInfo(directory, fileName, printName);
  }

  public void setSelection(RepositoryFileInfo fileInfo) {
    this.directory = fileInfo.getDirectory();
    this.fileName = fileInfo.getFileName();
    this.printName = fileInfo.getPrintName();
  }

  public void suggestInternalName() {
    IFileNameExistenceChecker existenceChecker = new IFileNameExistenceChecker() {

      public boolean exists(String directoryName, String templateFileName) {
        // An entry counts as existing only when both its directory and its file name match.
        for (RepositoryFileInfo element : fileInfos) {
          if (ObjectUtilities.equals(element.getDirectory(), directoryName)
              && ObjectUtilities.equals(element.getFileName(), templateFileName)) {
            return true;
          }
        }
        return false;
      }
    };
    String newFileName =
        new TemplateFileNameFactory().createNewFileName(directory, printName, existenceChecker);
    // Goes through setFileName, so the directory resets to the default and listeners are notified.
    setFileName(newFileName);
  }

  public boolean isInternalNameValid() {
    // Uses the same whitelist as InternalNameSuggestionProvider, applied to the current file name.
    return InternalNameSuggestionProvider.isValidInternalName(fileName);
  }
}
