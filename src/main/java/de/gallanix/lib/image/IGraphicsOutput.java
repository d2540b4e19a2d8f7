/*
 * Target to draw into, with its size, the screen size it derives from, and a background-painting
 * flag.
 */
package de.gallanix.lib.image;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface IGraphicsOutput {

  public boolean isBackgroundRectPainted();
	
  public Dimension getOutputSize();

  public Graphics2D getGraphics2D();

  public Dimension getScreenImageSize();

}
