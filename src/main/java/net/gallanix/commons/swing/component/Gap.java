package net.gallanix.commons.swing.component;

import java.awt.Dimension;

import javax.swing.JComponent;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/** Empty space of the component spacing, to fill a grid cell. */
public class Gap extends JComponent {

  public Gap() {
    int size = LayoutUtilities.getComponentSpacing();
    // Only the preferred size is set, so a layout may still stretch or shrink the gap.
    setPreferredSize(new Dimension(size, size));
  }
}
