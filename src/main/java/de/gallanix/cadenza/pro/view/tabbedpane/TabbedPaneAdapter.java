/*
 * Adapts an existing JTabbedPane to ITabbedPane by forwarding each call to it, and treats each
 * tab's component itself as that tab's content.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.JTabbedPane;

import net.gallanix.commons.core.util.Ensure;

public class TabbedPaneAdapter<T extends Component> implements ITabbedPane<T> {

  private final JTabbedPane tabbedPane;

  public TabbedPaneAdapter(JTabbedPane tabbedPane) {
    // Fails at construction on null, so every later delegation can rely on a pane being present.
    Ensure.ensureArgumentNotNull(tabbedPane);
    this.tabbedPane = tabbedPane;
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
    // The cast is unchecked because of erasure, so a component of another type surfaces as a
    // ClassCastException only where the caller uses it as T.
    return (T) tabbedPane.getComponentAt(tabIndex);
  }

  @Override
  public int getTabCount() {
    return tabbedPane.getTabCount();
  }

  @Override
  public String getTitleAt(int tabIndex) {
    return tabbedPane.getTitleAt(tabIndex);
  }

  @Override
  public void removeTabAt(int tabIndex) {
    tabbedPane.removeTabAt(tabIndex);
  }

  @Override
  public void setTitleAt(int tabIndex, String title) {
    tabbedPane.setTitleAt(tabIndex, title);
  }
}
