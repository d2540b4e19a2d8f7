/*
 * Callback that receives the drawing algorithms' output one integer pixel coordinate at a time.
 */
package de.gallanix.smartgraphics.util;

public interface IPixelPaintable {
  public void paint(int x, int y);
}
