/*
 * Immutable description of a data source category: its name, location, print name, data sources
 * file, optional icon file, and a message format that decorates item names. Every field except the
 * icon must be non-null. NONE is a placeholder category whose format "{0}" leaves item names
 * unchanged.
 */
package de.gallanix.cadenza.core.repository.categories;

import de.gallanix.cadenza.core.model.repository.DataSourceLocation;

import java.io.Serializable;
import java.text.MessageFormat;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DataSourceCategory implements Serializable {

  private final String name;
  private final DataSourceLocation location;
  private final String printName;
  private final String dataSourcesFileName;
  private final String iconFileName;
  public static final DataSourceCategory NONE =
      new DataSourceCategory("none", DataSourceLocation.NONE, "none", "{0}", null, "none");
  private final String itemMessageFormat;

  public DataSourceCategory(
      final String name,
      final DataSourceLocation location,
      final String printName,
      final String itemMessageFormat,
      final String iconFileName,
      final String dataSourcesFileName) {
    // The icon file name is the only argument allowed to be null.
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(location);
    Ensure.ensureArgumentNotNull(printName);
    Ensure.ensureArgumentNotNull(itemMessageFormat);
    Ensure.ensureArgumentNotNull(dataSourcesFileName);
    this.name = name;
    this.location = location;
    this.printName = printName;
    this.itemMessageFormat = itemMessageFormat;
    this.iconFileName = iconFileName;
    this.dataSourcesFileName = dataSourcesFileName;
  }

  public String getName() {
    return name;
  }

  public DataSourceLocation getLocation() {
    return location;
  }

  public String getPrintName() {
    return printName;
  }

  public String getDataSourcesFileName() {
    return dataSourcesFileName;
  }

  public String getIconFileName() {
    return iconFileName;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DataSourceCategory)) {
      return false;
    }
    final DataSourceCategory other = (DataSourceCategory) object;
    // The icon is compared null-safely because it may be null; the item message format is not part
    // of equality.
    return name.equals(other.name)
        && dataSourcesFileName.equals(other.dataSourcesFileName)
        && ObjectUtilities.equals(iconFileName, other.iconFileName)
        && location.equals(other.location)
        && printName.equals(other.printName);
  }

  /**
   * The item name fills placeholder {0}; e.g. format "{0} (local)" with "Orders" gives "Orders
   * (local)". Single quotes in the format follow MessageFormat quoting rules.
   */
  public String getDecoratedItemName(final String itemName) {
    return MessageFormat.format(itemMessageFormat, itemName);
  }

  @Override
  public int hashCode() {
    // Always throws, so categories cannot be put in hash-based sets or maps.
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return "DataSourceCategory{name=\""
        + name
        + "\" "
        + "printName=\""
        + printName
        + "\" "
        + "location=\""
        + location
        + "\"}";
  }
}
