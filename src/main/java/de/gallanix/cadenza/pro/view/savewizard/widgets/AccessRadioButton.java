package de.gallanix.cadenza.pro.view.savewizard.widgets;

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
    // Adding to the group makes this button mutually exclusive with the other access buttons
    // sharing that group.
    group.add(this);
  }
  
  public int getAccess() {
    return access;
  }
  
  /**
   * Access value 1 is the group access level; GroupAccessView always creates its button with 1.
   */
  public boolean isGroup() {
    return (access == 1);
  }
}
