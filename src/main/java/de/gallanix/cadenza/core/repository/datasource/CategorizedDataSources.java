/*
 * Groups data source collections by category name, one ICadenzaDataSources per category. Callers
 * fill it with addDataSources and read it by name or by DataSourceCategory. A second add under the
 * same name replaces the earlier collection.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class CategorizedDataSources implements Serializable, ICategorizedDataSources {

  private final Map<String, ICadenzaDataSources> categorizedDataSources =
      new HashMap<String, ICadenzaDataSources>();

  public void addDataSources(String categoryName, ICadenzaDataSources dataSources) {
    this.categorizedDataSources.put(categoryName, dataSources);
  }

  @Override
  public ICadenzaDataSources getDataSources(final String categoryName) {
    // The key is checked with Ensure.ensureTrue first, so an unknown category is reported with its
    // name in the message rather than handed back as null. isCategoryAvailable lets callers test
    // beforehand.
    Ensure.ensureTrue(
        "unknown datasource category: " + categoryName,
        categorizedDataSources.containsKey(categoryName));
    return categorizedDataSources.get(categoryName);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof CategorizedDataSources)) {
      return false;
    }
    CategorizedDataSources other = (CategorizedDataSources)object;
    return categorizedDataSources.equals(other.categorizedDataSources);
  }

  @Override
  public int hashCode() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return getClass().getName() + "{" + categorizedDataSources + "}";
  }

  @Override
  public boolean isCategoryAvailable(final String categoryName) {
    return this.categorizedDataSources.containsKey(categoryName);
  }

  @Override
  public ICadenzaDataSources getDataSources(DataSourceCategory category) {
    // Resolves the category to its name and goes through the checked lookup above.
    return getDataSources(category.getName());
  }
}
