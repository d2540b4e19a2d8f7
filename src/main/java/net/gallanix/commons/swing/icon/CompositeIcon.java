/*
 * Combines two icons into one. The base is painted at the given position, and the decoration is
 * painted over it, aligned to the lower right corner of a box as large as the larger of the two in
 * each direction.
 */
package net.gallanix.commons.swing.icon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

/** Paints a decoration over a base icon, at its lower right corner. */
public class CompositeIcon implements Icon {

  private final Icon baseIcon;
  private final Icon decoratingIcon;

  private CompositeIcon(Icon baseIcon, Icon decoratingIcon) {
    this.baseIcon = baseIcon;
    this.decoratingIcon = decoratingIcon;
  }

  /**
   * The only way to build one. Both icons must be non-null, so painting and sizing need no checks.
   */
  public static Icon createDecoratedIcon(Icon baseIcon, Icon decoratingIcon) {
    Ensure.ensureArgumentNotNull(baseIcon);
    Ensure.ensureArgumentNotNull(decoratingIcon);
    return new CompositeIcon(baseIcon, decoratingIcon);
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // The base goes first so the decoration lands on top.
    baseIcon.paintIcon(c, g, x, y);
    // For a 16x16 base and an 8x8 decoration, the box is 16x16 and the decoration starts at x + 8,
    // y + 8. A decoration larger than the base puts the base in the upper left instead.
    decoratingIcon.paintIcon(c, g, x + getIconWidth() - decoratingIcon.getIconWidth(),
        y + getIconHeight() - decoratingIcon.getIconHeight());
  }

  @Override
  public int getIconWidth() {
    return Math.max(baseIcon.getIconWidth(), decoratingIcon.getIconWidth());
  }

  @Override
  public int getIconHeight() {
    return Math.max(baseIcon.getIconHeight(), decoratingIcon.getIconHeight());
  }
}
