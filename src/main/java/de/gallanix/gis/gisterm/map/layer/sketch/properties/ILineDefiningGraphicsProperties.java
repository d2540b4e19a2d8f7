/*
 * Accessors for the line width and line style of properties that draw lines.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

public interface ILineDefiningGraphicsProperties {

  public LineStyle getLineStyle();

  public int getLineWidth();

  public void setLineStyle(LineStyle lineStyle);

  public void setLineWidth(int lineWidth);
}
