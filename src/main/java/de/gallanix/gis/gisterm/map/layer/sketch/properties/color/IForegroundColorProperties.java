/*
 * Lets a sketch property object read and set a foreground colour.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties.color;

import java.awt.Color;

public interface IForegroundColorProperties {
  public void setForegroundColor(Color color);

  public Color getForegroundColor();
}
