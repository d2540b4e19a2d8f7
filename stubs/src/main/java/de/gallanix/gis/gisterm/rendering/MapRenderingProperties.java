// Stand-in for the map engine (GISterm): output resolution and quality of a map rendering.
package de.gallanix.gis.gisterm.rendering;

public class MapRenderingProperties {

  private static final int SCREEN_DPI = 96;

  private final int dpi;
  private final boolean antialiasing;

  public MapRenderingProperties(int dpi, boolean antialiasing) {
    this.dpi = dpi;
    this.antialiasing = antialiasing;
  }

  public int getDpi() {
    return dpi;
  }

  public boolean isAntialiasing() {
    return antialiasing;
  }

  /** Factor for line widths and symbol sizes against screen resolution. */
  public double getScaleFactor() {
    return Math.max(1.0, dpi / (double) SCREEN_DPI);
  }
}
