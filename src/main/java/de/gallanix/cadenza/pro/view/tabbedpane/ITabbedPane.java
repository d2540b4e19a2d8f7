/*
 * Minimal tab-pane view the context-menu handler works through: index-based titles, bounds,
 * content and removal, plus mouse listener registration for popup detection.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

public interface ITabbedPane<T> {

  void addMouseListener(MouseListener mouseListener);

  int getTabCount();

  T getTabContent(int tabIndex);

  String getTitleAt(int tabIndex);

  Rectangle getBoundsAt(int tabIndex);

  Component getSelectedComponent();

  void setTitleAt(int tabIndex, String title);

  void removeTabAt(int tabIndex);
}
