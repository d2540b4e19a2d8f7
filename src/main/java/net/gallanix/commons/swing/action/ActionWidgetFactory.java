package net.gallanix.commons.swing.action;

import javax.swing.JCheckBox;

public class ActionWidgetFactory {

  /** @return a check box that shows and toggles the action's model */
  public static JCheckBox createCheckBox(SmartToggleAction action) {
    // The check box takes its selected state from the action's SELECTED_KEY, which
    // SmartToggleAction keeps in step with the model.
    return new JCheckBox(action);
  }
}
