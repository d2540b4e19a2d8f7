/*
 * Empty category list: no categories and no default, index lookups always throw, and name lookups
 * return null.
 */
package de.gallanix.cadenza.core.repository.categories;

public class NullDataSourceCategories implements IDataSourceCategories {

  @Override
  public int getCategoryCount() {
    return 0;
  }

  @Override
  public DataSourceCategory getCategory(final int i) {
    throw new ArrayIndexOutOfBoundsException();
  }

  @Override
  public DataSourceCategory getDefaultCategory() {
    return null;
  }

  @Override
  public DataSourceCategory getCategory(final String categoryName) {
    // Returns null, where DataSourceCategories throws for an unknown name, so callers must check
    // the result.
    return null;
  }
}
