/*
 * Wraps an already built Swing icon as an icon description, and getSwingIcon returns the exact
 * instance it was given.
 */
package de.gallanix.cadenza.pro.processing.icon;

import javax.swing.Icon;

public class SwingIconDescription implements IProIconDescription {

  private final Icon icon;

  public SwingIconDescription(Icon icon) {
    this.icon = icon;
  }

  @Override
  public Icon getSwingIcon() {
    return icon;
  }

}
