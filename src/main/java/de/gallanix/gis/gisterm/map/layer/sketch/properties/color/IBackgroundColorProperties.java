/*
 * Lets a sketch property object read and set a background colour.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties.color;

import java.awt.Color;

public interface IBackgroundColorProperties {
  public void setBackgroundColor(Color color);

  public Color getBackgroundColor();
}
