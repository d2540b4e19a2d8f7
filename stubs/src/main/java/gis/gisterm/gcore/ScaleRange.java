// Stand-in for the map engine (GISterm): the scale range (1:min to 1:max) in which a layer shows.
package gis.gisterm.gcore;

public class ScaleRange {

  private final double minScale;
  private final double maxScale;

  public ScaleRange(double minScale, double maxScale) {
    this.minScale = minScale;
    this.maxScale = maxScale;
  }

  public boolean contains(double scale) {
    return scale >= minScale && scale <= maxScale;
  }
}
