/*
 * Base Swing component that keeps a keyed set of XOR overlay objects above its own drawing.
 * Subclasses call paintXorGraphicsObjects from paint. setXorGraphicsObject changes the set through
 * a runnable run on the event dispatch thread: it paints the current objects again to wipe them,
 * updates the map, then paints the new set. Both passes use one Graphics that the stored
 * coordinate transformer has prepared.
 */
package de.gallanix.smartgraphics.view.util;

import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.smartgraphics.util.xor.IXorGraphicsObject;

import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import net.gallanix.commons.core.util.Ensure;

/**
 * @HowToUse Simply subclass !
 */
public abstract class AbstractXOrComponent extends JComponent implements IXOrContainer {

  /**
   * Private sentinel key, so no caller can pass an equal key and the one-argument setter keeps its
   * own slot.
   */
  private static final Object DEFAULT_XOR_KEY = new Object();

  /**
   * Holds one overlay per key; a new object under an existing key replaces the old one.
   */
  private final Map<Object, IXorGraphicsObject> xorGraphicsObjects = new HashMap<Object, IXorGraphicsObject>();
  
  private final ICoordinateTransformer transformer;

  public AbstractXOrComponent() {
    this(new IdentityCoordinateTransformer());
  }

  public AbstractXOrComponent(ICoordinateTransformer transformer) {
    this.transformer = transformer;
  }

  /** Should be called <b>only</b> by {@link javax.swing.JComponent#paint} */
  protected final void paintXorGraphicsObjects(Graphics g) {
    Ensure
        .ensureTrue("This method may only be invoked on the event dispatch thread.", SwingUtilities.isEventDispatchThread()); //$NON-NLS-1$
    g.setColor(Color.WHITE);
    Iterator<Object> keys = xorGraphicsObjects.keySet().iterator();
    while (keys.hasNext()) {
      IXorGraphicsObject xorObject = xorGraphicsObjects.get(keys.next());
      xorObject.paintXor(g);
    }
    // Returns g to normal overwrite drawing, so painting after this call is not left in any XOR
    // mode an overlay set.
    g.setPaintMode();
  }

  @Override
  public final void setXorGraphicsObject(IXorGraphicsObject onScreenXorObject) {
    setXorGraphicsObject(DEFAULT_XOR_KEY, onScreenXorObject);
  }

  @Override
  public final void setXorGraphicsObject(final Object key, final IXorGraphicsObject onScreenXorObject) {
    Ensure.ensureArgumentNotNull(key);

    Runnable runner = new Runnable() {
      @Override
      public void run() {
        Graphics graphics = getGraphics();

        // Remove the old object
        if (graphics != null) {
          // Applied once here, and the same Graphics is reused for both passes, so the erase and
          // the redraw land on the same pixels.
          transformer.transformGraphics(graphics);
          paintXorGraphicsObjects(graphics);
        }

        // Add the new object
        if (onScreenXorObject == null) {
          xorGraphicsObjects.remove(key);
        } else {
          xorGraphicsObjects.put(key, onScreenXorObject);
        }

        // Draw the new object
        if (graphics != null) {
          paintXorGraphicsObjects(graphics);
        }
      }
    };
    // all those repaint calls have to be done synchronously on the EDT, even if called asynchronously
    GuiUtilities.invokeOnEventDispatchThread(runner);
  }
  
  protected ICoordinateTransformer getCoordinateTransformer() {
    return transformer;
  }
}
