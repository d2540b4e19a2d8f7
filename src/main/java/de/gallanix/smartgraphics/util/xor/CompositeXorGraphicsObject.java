/*
 * Paints an array of XOR objects as one by calling each element's paintXor on the same Graphics,
 * in array order.
 */
package de.gallanix.smartgraphics.util.xor;

import java.awt.Graphics;

public class CompositeXorGraphicsObject implements IXorGraphicsObject {
  private final IXorGraphicsObject[] objects;

  public CompositeXorGraphicsObject(IXorGraphicsObject[] objects) {
    // The array is kept and returned without copying, so later changes by whoever holds it affect
    // painting.
    this.objects = objects;
  }

  @Override
  public void paintXor(Graphics g) {
    for (int index = 0; index < objects.length; index++) {
      objects[index].paintXor(g);
    }
  }

  public IXorGraphicsObject[] getGraphicsObjects() {
    return objects;
  }
}
