/*
 * Checks that a sequence of data source categories has unique names and unique print names,
 * failing with IllegalArgumentException on the first duplicate. The names already seen accumulate
 * in two sets across calls, so one instance checks everything it has ever been given.
 */
package de.gallanix.cadenza.core.repository.categories;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;

public class CategoriesVerifier {

  private final Set<String> categoryNames = new HashSet<String>();
  private final Set<String> categoryPrintNames = new HashSet<String>();

  public void verify(final DataSourceCategory[] categories) throws IllegalArgumentException {
    for (final DataSourceCategory element : categories) {
      verifyNext(element);
    }
  }

  /**
   * The name is checked before the print name, so a category that repeats both is reported for its
   * name.
   */
  private void verifyNext(final DataSourceCategory category) throws IllegalArgumentException {
    ensureUniqueName(category);
    ensureUniquePrintName(category);
  }

  private void ensureUniquePrintName(final DataSourceCategory category)
      throws IllegalArgumentException {
    final String printName = category.getPrintName();
    final String messageFormat =
        "Categories must have unique printnames, but ''{0}'' is duplicated.";
    final String message = MessageFormat.format(messageFormat, printName);
    // E.g. print names "Sales" then "Sales": the first is added, and the second finds it and fails
    // with a message naming "Sales".
    Ensure.ensureArgumentFalse(message, categoryPrintNames.contains(printName));
    categoryPrintNames.add(printName);
  }

  private void ensureUniqueName(final DataSourceCategory category) throws IllegalArgumentException {
    final String name = category.getName();
    final String messageFormat = "Categories must have unique names, but ''{0}'' is duplicated.";
    // MessageFormat reads the doubled single quotes as a literal quote, so the message shows the
    // name in single quotes.
    final String message = MessageFormat.format(messageFormat, name);
    Ensure.ensureArgumentFalse(message, categoryNames.contains(name));
    categoryNames.add(name);
  }
}
