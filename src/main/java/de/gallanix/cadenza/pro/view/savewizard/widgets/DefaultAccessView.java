/*
 * Access option that pairs an AccessRadioButton with an empty label as its accessory. Both the
 * access level and the group id are fixed at construction, so the selected values depend only on
 * whether this button is the one chosen.
 */
package de.gallanix.cadenza.pro.view.savewizard.widgets;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;

public class DefaultAccessView implements IAccessView {

  private final Component accessory = new JLabel();
  private final AccessRadioButton button;
  private final int groupId;
  
  public DefaultAccessView(ButtonGroup buttonGroup, int access, String name, int groupId) {
    this.groupId = groupId;
    this.button = new AccessRadioButton(buttonGroup, name, access);
  }

  public AccessRadioButton getButton() {
    return button;
  }

  public Component getAccessory() {
    return accessory;
  }

  public int getSelectedGroupId() {
    return groupId;
  }

  public int getSelectedAccess() {
    return button.getAccess();
  }
  
}
