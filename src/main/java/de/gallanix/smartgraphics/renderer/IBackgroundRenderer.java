/*
 * Declares a contract for painting a background of a given physical size with one color onto
 * physical graphics.
 */
package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalDimension;

import java.awt.Color;

public interface IBackgroundRenderer {

  public void paint(IPhysicalGraphics physicalGraphics, PhysicalDimension size, Color column);
}
