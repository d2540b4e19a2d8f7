package net.gallanix.commons.swing.action;

import javax.swing.Icon;

/** Name, icon and tool tip of an action or menu. */
public interface IActionConfiguration {

  /**
   * SmartAction treats an '&' in the name as a mnemonic mark, but
   * ActionGroupMenuBuilder.createMenu shows the name as it is.
   */
  String getName();

  /** @return the icon, or null */
  Icon getIcon();

  /** @return the tool tip text, or null */
  String getToolTipText();
}
