/*
 * Shows the content of each disposable container in its own tab of a bottom-placed JTabbedPane,
 * and maps every content component back to its container. Adding a tab records the mapping and
 * selects the new tab. Removing a tab, from the context menu or directly, disposes the container,
 * drops the mapping and then removes the tab. Disposing the pane repeats that removal until no tab
 * remains.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import net.gallanix.commons.swing.component.IDisposableComponentContainer;

public class DisposableComponentTabbedPane<T extends IDisposableComponentContainer>
    implements IDisposableComponentContainer, ITabbedPane<T> {

  private final JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);
  /**
   * Keyed by the component from getContent, so a container must return the same component on every
   * call for titles, lookups and removal to find it.
   */
  private final Map<JComponent, T> viewsByComponent = new HashMap<>();

  public DisposableComponentTabbedPane(ITabContextMenuItemFactory<T> additionalMenuItemFactory) {
    // The close item calls this pane's removeTabAt directly and ignores the pane argument it is
    // given.
    JTabbedPaneContextMenuHandler.attachTo(this, new DefaultTabbedPaneContextMenuConfiguration<T>(
        additionalMenuItemFactory) {
      @Override
      public void removeTab(ITabbedPane<T> pane, int index, Component parentComponent) {
        removeTabAt(index);
      }
    });
  }

  @Override
  public void removeTabAt(int index) {
    Component component = tabbedPane.getComponent(index);
    IDisposableComponentContainer view = viewsByComponent.get(component);
    view.dispose();
    viewsByComponent.remove(component);
    tabbedPane.removeTabAt(index);
  }

  @Override
  public JComponent getContent() {
    return tabbedPane;
  }

  public void addTab(String title, T container) {
    tabbedPane.addTab(title, container.getContent());
    viewsByComponent.put(container.getContent(), container);
    // Tabs are appended, so the new one is last: with two tabs before, the count becomes 3 and the
    // index is 2.
    int currentIndex = tabbedPane.getTabCount() - 1;
    tabbedPane.setSelectedIndex(currentIndex);
  }

  public void setTitle(T container, String title) {
    setTitleAt(getIndexOf(container), title);
  }

  private int getIndexOf(T container) {
    return tabbedPane.indexOfComponent(container.getContent());
  }

  @Override
  public String getTitleAt(int index) {
    return tabbedPane.getTitleAt(index);
  }

  @Override
  public void setTitleAt(int index, String title) {
    tabbedPane.setTitleAt(index, title);
  }

  @Override
  public int getTabCount() {
    return tabbedPane.getTabCount();
  }

  @Override
  public void dispose() {
    // Removes index 0 each time, since every removal shifts the remaining tabs down by one.
    while (getTabCount() > 0) {
      removeTabAt(0);
    }
  }

  @Override
  public void addMouseListener(MouseListener mouseListener) {
    tabbedPane.addMouseListener(mouseListener);
  }

  @Override
  public Rectangle getBoundsAt(int tabIndex) {
    return tabbedPane.getBoundsAt(tabIndex);
  }

  @Override
  public Component getSelectedComponent() {
    return tabbedPane.getSelectedComponent();
  }

  @Override
  public T getTabContent(int tabIndex) {
    return viewsByComponent.get(tabbedPane.getComponentAt(tabIndex));
  }
}
