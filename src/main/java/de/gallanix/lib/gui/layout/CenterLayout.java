/*
 * Places only the first visible child of a container, at its preferred size shrunk to the space
 * inside the insets and centred there. Later children are neither sized nor moved. The container's
 * preferred and minimum sizes are that child's preferred or minimum size plus the insets, or the
 * insets alone when no child is visible.
 */
package de.gallanix.lib.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the first visible component in its preferred size (at most the space there is) centred
 * in the container.
 */
public class CenterLayout implements LayoutManager {

  @Override
  public void addLayoutComponent(String name, Component component) {
    // no constraints
  }

  @Override
  public void removeLayoutComponent(Component component) {
    // no constraints
  }

  /**
   * Returns null when no child is visible; each caller then treats the content as empty.
   */
  private static Component getComponent(Container parent) {
    for (Component component : parent.getComponents()) {
      if (component.isVisible()) {
        return component;
      }
    }
    return null;
  }

  private static Dimension size(Container parent, Dimension content) {
    final Insets insets = parent.getInsets();
    return new Dimension(content.width + insets.left + insets.right, content.height + insets.top + insets.bottom);
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    final Component component = getComponent(parent);
    return size(parent, component == null ? new Dimension() : component.getPreferredSize());
  }

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    final Component component = getComponent(parent);
    return size(parent, component == null ? new Dimension() : component.getMinimumSize());
  }

  @Override
  public void layoutContainer(Container parent) {
    final Component component = getComponent(parent);
    if (component == null) {
      return;
    }
    final Insets insets = parent.getInsets();
    final int width = parent.getWidth() - insets.left - insets.right;
    final int height = parent.getHeight() - insets.top - insets.bottom;
    final Dimension preferred = component.getPreferredSize();
    // Example: an inner area of 200x100 and a preferred size of 80x150 give 80x100, placed 60
    // pixels right of the left inset and flush with the top inset.
    final int w = Math.min(width, preferred.width);
    final int h = Math.min(height, preferred.height);
    component.setBounds(insets.left + (width - w) / 2, insets.top + (height - h) / 2, w, h);
  }
}
