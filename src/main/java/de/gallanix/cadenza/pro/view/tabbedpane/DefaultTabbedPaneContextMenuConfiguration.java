/*
 * Supplies a tab context-menu configuration with no close icon and plain tab removal, and gets its
 * extra menu items from a factory; the no-argument form uses a factory that always returns an
 * empty array.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.GroupedMenuItem;

public class DefaultTabbedPaneContextMenuConfiguration<T> implements ITabbedPaneContextMenuConfiguration<T> {

  /**
   * One shared zero-length array, so the default factory returns the same instance on every call.
   */
  private static final GroupedMenuItem[] EMPTY = new GroupedMenuItem[0];
  private final ITabContextMenuItemFactory<T> menuItemFactory;

  public DefaultTabbedPaneContextMenuConfiguration() {
    this(new ITabContextMenuItemFactory<T>() {
      @Override
      public GroupedMenuItem[] createMenuItems(ITabbedPane<T> tabbedPane, int index) {
        return EMPTY;
      }
    });
  }

  public DefaultTabbedPaneContextMenuConfiguration(ITabContextMenuItemFactory<T> menuItemFactory) {
    // A null factory is rejected here, so createAdditionalMenuItems can delegate without a check.
    Ensure.ensureArgumentNotNull(menuItemFactory);
    this.menuItemFactory = menuItemFactory;
  }

  @Override
  public Icon getCloseActionIcon() {
    return null;
  }

  @Override
  public void removeTab(ITabbedPane<T> tabbedPane, int index, Component parentComponent) {
    tabbedPane.removeTabAt(index);
  }

  @Override
  public GroupedMenuItem[] createAdditionalMenuItems(ITabbedPane<T> tabbedPane, int index) {
    return menuItemFactory.createMenuItems(tabbedPane, index);
  }

}
