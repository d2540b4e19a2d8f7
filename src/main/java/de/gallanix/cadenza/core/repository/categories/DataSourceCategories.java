/*
 * Fixed list of data source categories with one default, validated on construction: the categories
 * must have unique names and print names, and the default must be among them. Without a given
 * default, the first category whose location is not local is chosen. Categories are looked up by
 * index or by name.
 */
package de.gallanix.cadenza.core.repository.categories;

import java.util.Arrays;

public class DataSourceCategories implements IDataSourceCategories {

  private final DataSourceCategory[] categories;
  private final DataSourceCategory defaultCategory;

  public DataSourceCategories(
      final DataSourceCategory[] categories,
      final DataSourceCategory defaultCategory) {
    new CategoriesVerifier().verify(categories);
    this.categories = categories;
    // A given default is matched with equals, which compares name, data sources file, icon,
    // location and print name but not the message format.
    if (defaultCategory != null) {
      ensureContains(categories, defaultCategory);
      this.defaultCategory = defaultCategory;
    } else {
      this.defaultCategory = getFallbackDefaultCategory(categories);
    }
  }

  /**
   * E.g. [local "mine", central "shared"] gives "shared"; with only local categories, or with none
   * at all, construction fails.
   */
  private static DataSourceCategory getFallbackDefaultCategory(final DataSourceCategory[] categories) {
    for (final DataSourceCategory element : categories) {
      if (!element.getLocation().isLocal()) {
        return element;
      }
    }
    throw new IllegalStateException("no central category and no default category specified");
  }

  private static void ensureContains(
      final DataSourceCategory[] categories,
      final DataSourceCategory defaultCategory) {
    for (final DataSourceCategory element : categories) {
      if (element.equals(defaultCategory)) {
        return;
      }
    }
    throw new IllegalArgumentException(
        "Default category must be one of the specified categories.");
  }

  @Override
  public int getCategoryCount() {
    return categories.length;
  }

  @Override
  public DataSourceCategory getCategory(final int i) {
    return categories[i];
  }

  @Override
  public DataSourceCategory getDefaultCategory() {
    return defaultCategory;
  }

  @Override
  public DataSourceCategory getCategory(final String categoryName) {
    // Linear search by exact name; an unknown name throws rather than returning null.
    for (final DataSourceCategory element : categories) {
      if (element.getName().equals(categoryName)) {
        return element;
      }
    }
    throw new IllegalArgumentException("category \"" + categoryName + "\"not found");
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DataSourceCategories)) {
      return false;
    }
    final DataSourceCategories other = (DataSourceCategories) object;
    // Only the category arrays are compared, element by element; the default category plays no
    // part.
    return Arrays.equals(categories, other.categories);
  }

  @Override
  public int hashCode() {
    // Always throws, so instances cannot serve as keys in hash-based collections.
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return "DataSourceCategories(" + getCategoryCount() + ")";
  }
}
