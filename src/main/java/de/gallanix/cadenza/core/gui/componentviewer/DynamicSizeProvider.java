/*
 * Lets the size controller read a viewer's current size and be told whenever that viewer is
 * resized.
 */
package de.gallanix.cadenza.core.gui.componentviewer;

import java.awt.Dimension;
import java.awt.event.ComponentListener;

public interface DynamicSizeProvider {
  public Dimension getSize();

  public void addComponentListener(ComponentListener componentListener);

}
