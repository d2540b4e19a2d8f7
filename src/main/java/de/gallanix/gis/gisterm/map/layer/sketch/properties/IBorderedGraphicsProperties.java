/*
 * Properties of shapes with a border: border colour, whether the border is painted, and line width
 * and style. These line methods match ILineDefiningGraphicsProperties, so one implementation can
 * satisfy both interfaces.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import java.awt.Color;

public interface IBorderedGraphicsProperties {

  public Color getBorderColor();

  public boolean isBorderPainted();

  public void setBorderColor(Color borderColor);

  public void setBorderPainted(boolean borderPainted);

  public int getLineWidth();

  public void setLineWidth(int lineWidth);

  public void setLineStyle(LineStyle lineStyle);

  public LineStyle getLineStyle();
}
