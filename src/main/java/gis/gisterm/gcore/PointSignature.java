/*
 * Keeps a process-wide default point signature size, starting at 10, in a static field; the
 * private constructor prevents instances.
 */
package gis.gisterm.gcore;

import net.gallanix.commons.core.util.Ensure;

public final class PointSignature {

  private PointSignature() {
  }

  private static double defaultSize = 10;

  public static void setDefaultPointSignatureSize(double defaultSize) throws IllegalArgumentException {
    // Zero or negative sizes are rejected, and the stored default stays unchanged.
    Ensure.ensureArgumentTrue("a value greater 0 is required", defaultSize > 0);
    PointSignature.defaultSize = defaultSize;
  }

  public static double getDefaultPointSignatureSize() {
    return defaultSize;
  }

}
