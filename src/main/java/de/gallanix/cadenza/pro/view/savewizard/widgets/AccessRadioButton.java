/*
 * Radio button that carries a fixed integer access level. isGroup reports whether that level
 * equals the user manager's group access constant.
 */
package de.gallanix.cadenza.pro.view.savewizard.widgets;

import de.gallanix.cadenza.core.usermanagement.CadenzaUserManager;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class AccessRadioButton extends JRadioButton {
  private final int access;
  
  public AccessRadioButton(String name, int access) {
    super(name);
    this.access = access;
  }
  
  public AccessRadioButton(
      ButtonGroup group,
      String name,
      int access) {
    super(name);
    this.access = access;
    // Joining the group here makes this button mutually exclusive with the group's other buttons.
    group.add(this);
  }
  
  public int getAccess() {
    return access;
  }
  
  public boolean isGroup() {
    return (access == CadenzaUserManager.ACCESS_GROUP);
  }
}
