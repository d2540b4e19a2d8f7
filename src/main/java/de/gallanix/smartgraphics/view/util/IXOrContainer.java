package de.gallanix.smartgraphics.view.util;

import de.gallanix.smartgraphics.util.xor.IXorGraphicsObject;

import net.gallanix.commons.core.model.IntModel;

/**
 * Holds XOR overlays keyed by caller-chosen objects; each key maps to at most one overlay.
 */
public interface IXOrContainer {

  /**
   * Sets, replaces or removes an XOR object displayed on top of the canvas, paired with a default key. Use
   * {@link #setXorGraphicsObject(Object, IXorGraphicsObject)} instead for fine grained control.
   * 
   * @param onScreenXorObject the XOR object to display, if <code>null</code> the current object is removed.
   */
  public void setXorGraphicsObject(IXorGraphicsObject onScreenXorObject);

  /**
   * Sets, replaces or removes an XOR object displayed on top of the canvas. This can be fine grained with the help of
   * the <code>key</code> parameter.
   * 
   * @param key the key with which to pair the XOR object. Must not be <code>null</code>.
   * @param onScreenXorObject the XOR object to display, if <code>null</code> the object paired with the key is
   *          removed.
   */
  public void setXorGraphicsObject(Object key, IXorGraphicsObject onScreenXorObject);

  /**
   * The currently used resolution.
   * 
   * @return the resolution model.
   */
  public IntModel getResolutionModel();
}
