/*
 * A panel created with a thin lowered border; every instance shares one static border object.
 */
package de.gallanix.lib.gui.container;

import de.gallanix.lib.gui.border.ThinLoweredBorder;

import javax.swing.JPanel;
import javax.swing.border.Border;

@SuppressWarnings("serial")
public class Panel3D extends JPanel {

  private static final Border BORDER = new ThinLoweredBorder();

  public Panel3D() {
    setBorder(BORDER);
  }

}
