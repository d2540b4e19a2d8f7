/*
 * Builds insets in which each side is the sum of the same side of two given insets; for example,
 * top 2 and top 3 give top 5. Both inputs must be non-null.
 */
package net.gallanix.commons.swing.layout;

import java.awt.Insets;

import net.gallanix.commons.core.util.Ensure;

/** Insets that add up two insets side by side. */
public class AggregatedInsets extends Insets {

  public AggregatedInsets(Insets first, Insets second) {
    super(0, 0, 0, 0);
    Ensure.ensureArgumentNotNull(first);
    Ensure.ensureArgumentNotNull(second);
    top = first.top + second.top;
    left = first.left + second.left;
    bottom = first.bottom + second.bottom;
    right = first.right + second.right;
  }
}
