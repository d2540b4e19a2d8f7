/*
 * Strategy the context-menu handler consults for the close item's icon, for how a tab is removed,
 * and for extra items per tab.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.GroupedMenuItem;

public interface ITabbedPaneContextMenuConfiguration<T> {

  Icon getCloseActionIcon();

  void removeTab(ITabbedPane<T> tabbedPane, int index, Component parentComponent);

  GroupedMenuItem[] createAdditionalMenuItems(ITabbedPane<T> tabbedPane, int index);
}
