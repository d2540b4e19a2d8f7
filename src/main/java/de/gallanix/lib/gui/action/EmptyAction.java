package de.gallanix.lib.gui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action with name and icon that does nothing when performed (for entries that only show).
 */
public class EmptyAction extends AbstractAction {

  /**
   * Menus and buttons still show the name and icon, but performing the action has no effect.
   */
  public EmptyAction(String name, Icon icon) {
    super(name, icon);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // does nothing by intention
  }
}
