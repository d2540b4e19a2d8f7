// Stand-in for the map engine (GISterm): the plain style of a feature layer.
package gis.gisterm.map;

import java.awt.Color;

public class LayerStyle {

  private final Color foregroundColor;
  private final Color fillColor;
  private final int lineWidth;
  private final int pointSize;

  /** fillColor null: areas and points are not filled. */
  public LayerStyle(Color foregroundColor, Color fillColor, int lineWidth, int pointSize) {
    this.foregroundColor = foregroundColor;
    this.fillColor = fillColor;
    this.lineWidth = lineWidth;
    this.pointSize = pointSize;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public Color getFillColor() {
    return fillColor;
  }

  public int getLineWidth() {
    return lineWidth;
  }

  public int getPointSize() {
    return pointSize;
  }
}
