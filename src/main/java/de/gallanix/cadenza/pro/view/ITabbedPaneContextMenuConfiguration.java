/*
 * Context-menu hooks for a tabbed pane: the close action's icon and how a tab at an index is
 * removed.
 */
package de.gallanix.cadenza.pro.view;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

public interface ITabbedPaneContextMenuConfiguration {

  Icon getCloseActionIcon();

  void removeTab(JTabbedPane tabbedPane, int index, Component parentComponent, JPopupMenu popup);
}
