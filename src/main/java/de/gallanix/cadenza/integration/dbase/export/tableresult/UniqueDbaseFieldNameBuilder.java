/*
 * Produces distinct field names of at most ten characters, remembering each returned name.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import java.util.HashSet;
import java.util.Set;

public class UniqueDbaseFieldNameBuilder {

  private Set existingNames = new HashSet();

  public String createNewDisplayName(String attributeName) {
    // The plain cropped name is tried first, then suffixes _1, _2 and so on; a second
    // "Temperature" becomes "Temperat_1".
    for (int i = 0;; i++) {
      final String name = createShortenedName(attributeName, i);
      if (!existingNames.contains(name)) {
        existingNames.add(name);
        return name;
      }
    }
  }

  private String createShortenedName(String attributeName, int index) {
    if (index == 0) {
      return getCroppedString(attributeName, 10);
    }
    final String append = "_" + index;
    // The suffix's length is taken from the name part to keep ten characters; index 10 keeps
    // seven.
    return (getCroppedString(attributeName, 10 - append.length()) + append);
  }

  private String getCroppedString(String attributeName, int maxLength) {
    return attributeName.substring(0, Math.min(attributeName.length(), maxLength));
  }
}
