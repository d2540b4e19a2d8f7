/*
 * Represents a point as two Quantity coordinates with y growing downward: moving up subtracts from
 * y, and being above means a smaller y. Every operation returns a new position. Exact comparison
 * uses Quantity.equals, while meets compares each axis through Quantity.meets, optionally with a
 * delta.
 */
package de.gallanix.lib.basics.measure;

import java.awt.Point;

import net.gallanix.commons.swing.geometry.SmartPoint;

public class PhysicalPosition {

  private final Quantity x;
  private final Quantity y;

  public PhysicalPosition(Point point, Unit unit) {
    this(point.x, point.y, unit); // $codepro.audit.disable
  }

  public PhysicalPosition(double x, double y, Unit unit) {
    this(new Quantity(x, unit), new Quantity(y, unit));
  }

  /**
   * Both coordinates are converted from dot counts at the given resolution.
   */
  public PhysicalPosition(double x, double y, int dotsPerInch) {
    this(Quantity.byDotsAndResolution(x, dotsPerInch), Quantity.byDotsAndResolution(y, dotsPerInch));
  }

  public PhysicalPosition(Point point, int dotsPerInch) {
    this(point.x, point.y, dotsPerInch); // $codepro.audit.disable
  }

  public PhysicalPosition(Quantity x, Quantity y) {
    this.x = x;
    this.y = y;
  }

  public Quantity getX() {
    return x;
  }

  public Quantity getY() {
    return y;
  }

  @Override
  public String toString() {
    return toString(x.getUnit());
  }

  public String toString(Unit unit) {
    return getClass().getSimpleName()
        + "{x = " + x.toString(unit) + ", y = " + y.toString(unit) + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * True if the given position meets this position without any tolerance.
   */
  public boolean meets(PhysicalPosition position) {
    return meets(position, Quantity.pt(0.0)); // $codepro.audit.disable
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof PhysicalPosition)) {
      return false;
    }
    PhysicalPosition other = (PhysicalPosition) object;
    return x.equals(other.x) && y.equals(other.y);
  }

  @Override
  public int hashCode() {
    return getX().hashCode() + (7 * getY().hashCode());
  }

  public SmartPoint getInDots(int dotsPerInch) {
    return new SmartPoint(getX().getInDots(dotsPerInch), getY().getInDots(dotsPerInch));
  }

  public boolean meets(PhysicalPosition position, Quantity delta) {
    // Both axes must meet, each with the same delta.
    return position.getX().meets(getX(), delta) && position.getY().meets(getY(), delta);
  }

  public boolean isAbove(Quantity yPosition) {
    return y.lessThan(yPosition);
  }

  public boolean isAbove(PhysicalPosition otherPosition) {
    return isAbove(otherPosition.y);
  }

  public PhysicalPosition moveUp(Quantity offset) {
    return new PhysicalPosition(getX(), getY().minus(offset));
  }

  public PhysicalPosition moveDown(Quantity offset) {
    return new PhysicalPosition(getX(), getY().plus(offset));
  }

  /**
   * Adds the translation's coordinates to this one's, treating the translation as a vector.
   */
  public PhysicalPosition translate(PhysicalPosition translation) {
    return new PhysicalPosition(getX().plus(translation.getX()), getY().plus(translation.getY()));
  }

  public static PhysicalPosition getLower(PhysicalPosition first, PhysicalPosition second) {
    // Returns the position with the smaller or equal y, which is the one nearer the top given that
    // y grows downward; on a tie the first wins.
    return first.getY().lessOrMeets(second.getY()) ? first : second;
  }

  public boolean isBelow(PhysicalPosition position) {
    // Requires a strictly greater y, so an equal y is neither above nor below.
    return getY().moreThan(position.getY());
  }

  public PhysicalPosition mirrorOnOrigin() {
    // Negates both coordinates, giving the opposite vector.
    return new PhysicalPosition(x.times(-1.0), y.times(-1.0));
  }

  public PhysicalPosition vectorTo(PhysicalPosition to) {
    // Gives the target minus this position, found by adding the negated position; e.g. from (2, 3)
    // to (5, 7) gives (3, 4).
    return to.translate(mirrorOnOrigin());
  }

}
