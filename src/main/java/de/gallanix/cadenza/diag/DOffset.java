/*
 * Holds an immutable displacement of dx and dy, set only by the constructors through private
 * setters.
 */
package de.gallanix.cadenza.diag;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DOffset {

  private double dx;

  private double dy;

  public DOffset(final double dx, final double dy) {
    setDx(dx);
    setDy(dy);
  }

  public DOffset(final DOffset offset) {
    // Copies the values of another offset into a new, independent instance.
    this(offset.getDx(), offset.getDy());
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof DOffset)) {
      return false;
    }
    final DOffset other = (DOffset) obj;
    return
        ObjectUtilities.equals(other.dx, this.dx)
            && ObjectUtilities.equals(other.dy, this.dy);
  }

  @Override
  public int hashCode() {
    // Casts the sum to int, dropping the fraction: dx 1.5 and dy 2.7 sum to 4.2 and give hash 4.
    return (int) (this.dx + this.dy);
  }

  public double getDx() {
    return this.dx;
  }

  public double getDy() {
    return this.dy;
  }

  private void setDx(final double dx) {
    this.dx = dx;
  }

  private void setDy(final double dy) {
    this.dy = dy;
  }

  @Override
  public String toString() {
    return "DOffset{" + this.dx + ";" + this.dy + "}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
