/*
 * Holds a lower and a higher quantity, checked at construction, and tests whether a quantity lies
 * between them, optionally widened by a tolerance at both ends.
 */
package de.gallanix.lib.basics.measure;

import net.gallanix.commons.core.util.Ensure;

public class PhysicalRange {

  private final Quantity lower;
  private final Quantity higher;

  public PhysicalRange(Quantity lower, Quantity higher) {
    Ensure.ensureArgumentTrue(lower + " > " + higher, lower.lessOrMeets(higher)); //$NON-NLS-1$
    this.lower = lower;
    this.higher = higher;
  }

  public Quantity getHigher() {
    return higher;
  }

  public Quantity getLower() {
    return lower;
  }

  public boolean contains(Quantity value) {
    return contains(value, Quantity.pt(0));
  }

  public boolean contains(Quantity value, Quantity delta) {
    // Widens both ends by delta, so 21pt lies in [10pt, 20pt] when delta is 1pt.
    return value.lessOrMeets(higher, delta) && value.moreOrMeets(getLower(), delta);
  }

  public Quantity getSize() {
    return getHigher().minus(getLower());
  }
}
