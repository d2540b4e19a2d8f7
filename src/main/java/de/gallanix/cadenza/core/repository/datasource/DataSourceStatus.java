/*
 * Fixed set of three availability states, each registered by name in a static map so it can be
 * looked up by name and restored as the same instance after deserialization.
 */
package de.gallanix.cadenza.core.repository.datasource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DataSourceStatus implements Serializable {

  /**
   * Declared before the constants so that the map exists when their constructors register
   * themselves; placed below them, the put would hit a null map.
   */
  private static Map<String, DataSourceStatus> byName = new HashMap<String, DataSourceStatus>();

  public static final DataSourceStatus UNCHECKED = new DataSourceStatus("unchecked", true, false);
  public static final DataSourceStatus AVAILABLE = new DataSourceStatus("available", false, true);
  public static final DataSourceStatus NOT_AVAILABLE =
      new DataSourceStatus("notAvailable", false, false);

  private final String name;
  private final boolean unchecked;
  private final boolean available;

  private DataSourceStatus(String name, boolean unchecked, boolean available) {
    this.name = name;
    this.unchecked = unchecked;
    this.available = available;
    byName.put(name, this);
  }

  public String getName() {
    return name;
  }

  public boolean isUnchecked() {
    return unchecked;
  }

  public boolean isAvailable() {
    return available;
  }

  public static DataSourceStatus getByName(String name) {
    return byName.get(name);
  }

  /**
   * Swaps a deserialized copy for the registered constant with the same name.
   */
  public Object readResolve() {
    return byName.get(getName());
  }
}
