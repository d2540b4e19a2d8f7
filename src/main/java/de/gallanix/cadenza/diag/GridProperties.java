package de.gallanix.cadenza.diag;

import java.awt.Color;

/**
 * Visibility, line style and color of the grid lines of a chart axis. By default the grid is
 * hidden, with solid black lines.
 */
public class GridProperties {

  private boolean visible = false;
  private DLineStyle lineStyle = DLineStyle.SOLID;
  private Color color = Color.BLACK;

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public DLineStyle getLineStyle() {
    return lineStyle;
  }

  public void setLineStyle(DLineStyle lineStyle) {
    this.lineStyle = lineStyle;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GridProperties)) {
      return false;
    }
    GridProperties other = (GridProperties) obj;
    // Line style and color may each be null; two nulls compare as equal.
    return visible == other.visible
        && (lineStyle == null ? other.lineStyle == null : lineStyle.equals(other.lineStyle))
        && (color == null ? other.color == null : color.equals(other.color));
  }

  @Override
  public int hashCode() {
    // Line style is left out, which still agrees with equals because equal objects share visible
    // and color. Grids that differ only in line style get the same hash.
    return (visible ? 1 : 0) + 31 * (color == null ? 0 : color.hashCode());
  }
}
