/*
 * Holds disposable containers as tabs of a bottom-placed JTabbedPane and maps each tab's content
 * component back to its container. Closing a tab from the context menu, removing by index and
 * disposing the whole pane all run through removeTabAt, which disposes the container, drops its
 * mapping and then removes the tab. addTab registers and selects the new tab, and titles can be
 * set through the container.
 */
package de.gallanix.cadenza.pro.view;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import net.gallanix.commons.swing.component.IDisposableComponentContainer;

public class DisposableComponentTabbedPane implements IDisposableComponentContainer {

  private final JTabbedPane tabbedPane;

  /**
   * Keyed by getContent(); addTab, getIndexOf and removeTabAt only agree if getContent returns the
   * same instance on each call.
   */
  private final Map viewsByComponent = new HashMap();

  public DisposableComponentTabbedPane() {
    this.tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
    JTabbedPaneContextMenuHandler.attachTo(this.tabbedPane, new DefaultTabbedPaneContextMenuConfiguration() {

      @Override
      public void removeTab(JTabbedPane tabbedPane, int index, Component parentComponent, JPopupMenu popup) {
        removeTabAt(index);
      }
    });
  }

  public void removeTabAt(int index) {
    final Component component = this.tabbedPane.getComponent(index);
    final IDisposableComponentContainer view = (IDisposableComponentContainer) this.viewsByComponent.get(component);
    view.dispose();
    this.viewsByComponent.remove(component);
    this.tabbedPane.removeTabAt(index);
  }

  public JComponent getContent() {
    return this.tabbedPane;
  }

  public void addTab(String title, IDisposableComponentContainer container) {
    this.tabbedPane.addTab(title, container.getContent());
    this.viewsByComponent.put(container.getContent(), container);
    // addTab appends at the end, so the new tab's index is the count minus one; the third tab gets
    // index 2.
    final int currentIndex = this.tabbedPane.getTabCount() - 1;
    this.tabbedPane.setSelectedIndex(currentIndex);
  }

  public void setTitle(IDisposableComponentContainer container, String title) {
    setTitleAt(getIndexOf(container), title);
  }

  private int getIndexOf(IDisposableComponentContainer container) {
    return this.tabbedPane.indexOfComponent(container.getContent());
  }

  public String getTitleAt(int index) {
    return this.tabbedPane.getTitleAt(index);
  }

  private void setTitleAt(int index, String title) {
    this.tabbedPane.setTitleAt(index, title);
  }

  public int getTabCount() {
    return this.tabbedPane.getTabCount();
  }

  @Override
  public void dispose() {
    // Always removes index 0 because each removal shifts the remaining tabs down by one.
    while (getTabCount() > 0) {
      removeTabAt(0);
    }
  }
}
