/*
 * Suggests internal file names within one fixed directory by passing the print name, that
 * directory and an existence checker to TemplateFileNameFactory. Names are validated against a
 * character whitelist.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import de.gallanix.cadenza.core.template.file.IFileNameExistenceChecker;
import de.gallanix.cadenza.core.template.file.TemplateFileNameFactory;
import de.gallanix.lib.basics.ICharacterFilter;
import de.gallanix.lib.basics.StringUtilities;

import net.gallanix.commons.core.util.Ensure;

public class InternalNameSuggestionProvider implements IInternalNameSuggestionProvider {

  public static boolean isValidInternalName(String fileName) {
    return StringUtilities.allCharacters(fileName, new ICharacterFilter() {

      @Override
      public boolean isAccepted(char character) {
        // Accepts letters, digits, underscore, dot and hyphen. For example, "report_v1.2-a" passes
        // and "my report" fails on the space.
        return (Character.isLetterOrDigit(character)) || ("_.-".indexOf(character) >= 0);
      }
    });
  }

  private final IFileNameExistenceChecker existenceChecker;
  private final String directory;

  public InternalNameSuggestionProvider(IFileNameExistenceChecker existenceChecker, String directory) {
    // Both arguments must be non-null, because transform and exists use them on every call.
    Ensure.ensureArgumentNotNull(existenceChecker);
    Ensure.ensureArgumentNotNull(directory);
    this.existenceChecker = existenceChecker;
    this.directory = directory;
  }

  @Override
  public boolean isInternalNameValid(String fileName) {
    return isValidInternalName(fileName);
  }

  @Override
  public String transform(String printName) {
    TemplateFileNameFactory templateFileNameFactory = new TemplateFileNameFactory();
    return templateFileNameFactory.createNewFileName(directory, printName, existenceChecker);
  }

  @Override
  public boolean exists(String internalName) {
    // Existence is always checked in the directory given to the constructor.
    return existenceChecker.exists(directory, internalName);
  }

}
