/*
 * Switches the Graphics context to XOR mode with the configured XOR color, sets the foreground
 * color, and only then lets the subclass draw its shapes.
 */
package de.gallanix.smartgraphics.util.xor;

import java.awt.Graphics;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractXorGraphicsObject implements IXorGraphicsObject {

  private final IXorOptions options;

  public AbstractXorGraphicsObject(IXorOptions options) {
    Ensure.ensureArgumentNotNull(options);
    this.options = options;
  }

  @Override
  public final void paintXor(Graphics g) {
    // The method is final, so this setup always precedes paintObjects and subclasses cannot bypass
    // it.
    g.setXORMode(options.getXorColor());
    g.setColor(options.getForegroundColor());
    paintObjects(g);
  }

  protected abstract void paintObjects(Graphics g);

  protected final IXorOptions getXorOptions() {
    return options;
  }
}
