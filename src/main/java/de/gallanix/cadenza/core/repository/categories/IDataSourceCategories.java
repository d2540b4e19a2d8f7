/*
 * Declares a serializable, countable set of data source categories, looked up by index, by name,
 * or as a default.
 */
package de.gallanix.cadenza.core.repository.categories;

import java.io.Serializable;

public interface IDataSourceCategories extends Serializable {

  int getCategoryCount();

  DataSourceCategory getCategory(int index);

  DataSourceCategory getDefaultCategory();

  DataSourceCategory getCategory(String categoryName);

}
