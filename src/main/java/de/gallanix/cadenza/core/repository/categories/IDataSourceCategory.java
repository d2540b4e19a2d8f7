/*
 * Describes a data source category by its name, location, print name, data sources file name, icon
 * file name and decorated item name.
 */
package de.gallanix.cadenza.core.repository.categories;

import de.gallanix.cadenza.core.model.repository.DataSourceLocation;

public interface IDataSourceCategory {

  /**
   * Shared fallback category that uses DataSourceLocation.NONE and "none" strings, passes "{0}" as
   * its fourth constructor argument and passes null as its fifth.
   */
  public static final DataSourceCategory NONE = new DataSourceCategory(
      "none", //$NON-NLS-1$
      DataSourceLocation.NONE,
      "none", //$NON-NLS-1$
      "{0}", //$NON-NLS-1$
      null,
      "none"); //$NON-NLS-1$

  public abstract String getName();

  public abstract DataSourceLocation getLocation();

  public abstract String getPrintName();

  public abstract String getDataSourcesFileName();

  public abstract String getIconFileName();

  public abstract String getDecoratedItemName(String name);
}
