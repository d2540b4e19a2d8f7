/*
 * Default context-menu behaviour: no close icon, and closing removes the tab directly, ignoring
 * the parent component and popup.
 */
package de.gallanix.cadenza.pro.view;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

public class DefaultTabbedPaneContextMenuConfiguration implements ITabbedPaneContextMenuConfiguration {

  @Override
  public Icon getCloseActionIcon() {
    return null;
  }

  @Override
  public void removeTab(JTabbedPane tabbedPane, int index, Component parentComponent, JPopupMenu popup) {
    tabbedPane.removeTabAt(index);
  }
}
