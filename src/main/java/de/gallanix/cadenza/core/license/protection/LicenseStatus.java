/*
 * License status values registered by name in a shared map, so that deserialization yields the
 * same instances.
 */
package de.gallanix.cadenza.core.license.protection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LicenseStatus implements Serializable {

  /**
   * Declared before the constants because static initializers run in order and each constructor
   * puts its instance into this map.
   */
  public final static Map statusByName = new HashMap();

  public final static LicenseStatus LICENSE_CORRUPTED = new LicenseStatus("LICENSE_CORRUPTED");
  public final static LicenseStatus LICENSE_MISSING = new LicenseStatus("LICENSE_MISSING");
  public final static LicenseStatus LICENSE_EXPIRED = new LicenseStatus("LICENSE_EXPIRED");
  public final static LicenseStatus LICENSE_INVALID = new LicenseStatus("LICENSE_INVALID");
  public final static LicenseStatus LICENSE_STATUS_UNKNOWN = new LicenseStatus("UNKNOWN");

  private final String status;

  private LicenseStatus(final String status) {
    this.status = status;
    statusByName.put(status, this);
  }

  public String getStatus() {
    return status;
  }

  /**
   * Swaps a deserialized copy for the registered instance, so == comparisons stay valid.
   */
  private Object readResolve() {
    return statusByName.get(status);
  }
}
