/*
 * Declares one callback through which an implementer draws itself onto a supplied AWT Graphics.
 */
package de.gallanix.smartgraphics.util.xor;

import java.awt.Graphics;

public interface IXorGraphicsObject {

  public void paintXor(Graphics g);
}
