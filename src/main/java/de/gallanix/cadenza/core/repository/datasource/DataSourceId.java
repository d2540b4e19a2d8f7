/*
 * Immutable key that identifies a data source by its name together with its category name. Both
 * parts must match for equality, so the same name in two categories gives two distinct ids.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import java.io.Serializable;

import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DataSourceId implements Serializable {

  private final String name;
  private final String category;

  public DataSourceId(String name, String category) {
    this.name = name;
    this.category = category;
  }

  public DataSourceId(String name, DataSourceCategory category) {
    this(name, category.getName());
  }

  public String getCategoryName() {
    return category;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DataSourceId)) {
      return false;
    }
    DataSourceId other = (DataSourceId)object;
    return ObjectUtilities.equals(name, other.name)
        && ObjectUtilities.equals(category, other.category);
  }

  @Override
  public int hashCode() {
    // Weights the category by 7; for example, a name hash of 10 and a category hash of 3 give 10 +
    // 21 = 31.
    return name.hashCode() + category.hashCode() * 7;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }
}
