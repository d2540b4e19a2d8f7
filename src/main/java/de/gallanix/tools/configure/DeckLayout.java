package de.gallanix.tools.configure;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Card layout whose preferred size is that of the visible card only, so a scroll pane around the
 * deck scrolls exactly the shown card.
 */
public class DeckLayout extends CardLayout {

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      final Insets insets = parent.getInsets();
      final Dimension size = new Dimension(0, 0);
      // Only the first visible card counts. With no card visible, only insets and gaps are
      // returned.
      for (Component component : parent.getComponents()) {
        if (component.isVisible()) {
          size.setSize(component.getPreferredSize());
          break;
        }
      }
      // Gaps are added on both sides, as CardLayout itself does.
      size.width += insets.left + insets.right + getHgap() * 2;
      size.height += insets.top + insets.bottom + getVgap() * 2;
      return size;
    }
  }
}
