/*
 * Derives a file name from a print name by cleaning it with FileUtilities and then appending a
 * counter until the given checker reports the name as unused.
 */
package de.gallanix.cadenza.core.template.file;

import de.gallanix.lib.io.FileUtilities;

public class TemplateFileNameFactory implements IRepositoryFileNameFactory {

  public TemplateFileNameFactory() {
  }

  @Override
  public String createNewFileName(final String directory,
      final String printName, final IFileNameExistenceChecker fileNameExistenceChecker) {
    final String name = FileUtilities.cleanFileName(printName);
    return createNonExistingFile(directory, name, fileNameExistenceChecker);
  }

  private String createNonExistingFile(final String directory, final String name,
      final IFileNameExistenceChecker fileNameExistenceChecker) {
    String currentName = name;
    int index = 0;
    // Tries name, then name1, name2 and so on; for example, if report and report1 exist, report2
    // is returned.
    while (fileNameExistenceChecker.exists(directory, currentName)) {
      currentName = name + (++index);
    }
    return currentName;
  }
}
