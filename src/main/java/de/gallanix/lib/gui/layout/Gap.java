package de.gallanix.lib.gui.layout;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * An empty component that only takes space, e.g. to fill a grid cell.
 */
public class Gap extends JComponent {

  public Gap() {
    this(0);
  }

  public Gap(int size) {
    final Dimension dimension = new Dimension(size, size);
    // One value serves both ways, so a gap works horizontally and vertically.
    setPreferredSize(dimension);
    setMinimumSize(dimension);
    setOpaque(false);
  }
}
