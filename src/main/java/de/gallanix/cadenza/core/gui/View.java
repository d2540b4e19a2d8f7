package de.gallanix.cadenza.core.gui;

import java.awt.Component;

/**
 * An interface for all components that define a View of any kind.
 */
public interface View {

  /**
   * Returns the AWT component that displays this view.
   */
  public Component getComponent();
}
