/*
 * Holds a physical width and height as Quantity values and derives new dimensions without changing
 * the instance. Aspect ratios are computed in points, so the two sides may carry different units.
 * Equality goes through Quantity.meets rather than Quantity.equals.
 */
package de.gallanix.lib.basics.measure;

import java.awt.Dimension;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.geometry.DimensionUtilities;
import net.gallanix.commons.swing.geometry.SmartDimension;

public class PhysicalDimension {

  private final Quantity height;
  private final Quantity width;

  public PhysicalDimension(Dimension size, Unit unit) {
    this(size.getWidth(), size.getHeight(), unit); // $codepro.audit.disable
  }

  public PhysicalDimension(double width, double height, Unit unit) {
    this(new Quantity(width, unit), new Quantity(height, unit));
  }

  /**
   * Both sides are converted from dot counts at the given resolution.
   */
  public PhysicalDimension(double width, double heigth, int dotsPerInch) {
    this(Quantity.byDotsAndResolution(width, dotsPerInch), Quantity.byDotsAndResolution(heigth, dotsPerInch));
  }

  /**
   * Reads a position as a size measured from the origin, as used for corner differences and point
   * containment.
   */
  public PhysicalDimension(PhysicalPosition position) {
    this(position.getX(), position.getY());
  }

  public PhysicalDimension(Quantity width, Quantity height) {
    Ensure.ensureArgumentNotNull(width);
    Ensure.ensureArgumentNotNull(height);
    this.width = width;
    this.height = height;
  }

  public PhysicalDimension(Dimension size, int dpi) {
    this(size.width, size.height, dpi); // $codepro.audit.disable
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PhysicalDimension)) {
      return false;
    }
    // The cast selects the typed overload below, which does the actual comparison.
    return equals((PhysicalDimension) other);
  }

  public boolean equals(PhysicalDimension other) {
    return height.meets(other.height) && width.meets(other.width);
  }

  /**
   * True when neither side of the given size exceeds the matching side of this one, as judged by
   * lessOrMeets.
   */
  public boolean encloses(PhysicalDimension size) {
    return size.getHeight().lessOrMeets(getHeight()) && size.getWidth().lessOrMeets(getWidth());
  }

  public boolean encloses(PhysicalDimension size, Quantity delta) {
    return size.getHeight().lessOrMeets(getHeight(), delta) && size.getWidth().lessOrMeets(getWidth(), delta);
  }

  public Dimension getFit(Dimension container) {
    // Hands the width-to-height ratio in points to DimensionUtilities; the height must be nonzero.
    return DimensionUtilities.fitInto(width.getAmountInPoints() / height.getAmountInPoints(), container);
  }

  public PhysicalDimension getFitInto(Dimension dimension) {
    // Uses the ratio of the given dimension, width over height.
    return getFitInto(dimension.getWidth() / dimension.getHeight());
  }

  /**
   * Shrinks one side so the result has the requested ratio and never grows either side; e.g. 200
   * by 100 (ratio 2) asked for ratio 4 keeps the width and scales the height by 2/4 to 50, and
   * asked for ratio 1 scales the width by 1/2 to 100. An equal ratio returns this instance.
   */
  public PhysicalDimension getFitInto(double ratioWidthToHeight) {
    double thisRatio = getWidth().getAmountInPoints() / getHeight().getAmountInPoints();
    if (ratioWidthToHeight > thisRatio) {
      // reduce height to reach the requested ratio
      return new PhysicalDimension(width, height.times(thisRatio / ratioWidthToHeight));
    }
    else if (ratioWidthToHeight < thisRatio) {
      // reduce width to reach the requested ratio
      return new PhysicalDimension(width.times(ratioWidthToHeight / thisRatio), height);
    }
    else {
      return this;
    }
  }

  public Quantity getHeight() {
    return height;
  }

  public SmartDimension getInDots(int dotsPerInch) {
    return new SmartDimension(width.getInDots(dotsPerInch), height.getInDots(dotsPerInch));
  }

  public Quantity getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    // Hashes the sum of both sides in points.
    return new Double(height.getAmountInPoints() + width.getAmountInPoints()).hashCode(); // $codepro.audit.disable
  }

  public boolean meets(PhysicalDimension dimension) {
    return getWidth().meets(dimension.getWidth()) && getHeight().meets(dimension.getHeight());
  }

  public boolean meets(PhysicalDimension dimension, Quantity delta) {
    return getWidth().meets(dimension.getWidth(), delta) && getHeight().meets(dimension.getHeight(), delta);
  }

  /**
   * Subtracts side by side: this width minus the argument's width, and the same for the height.
   */
  public PhysicalDimension minus(PhysicalDimension minuend) {
    return new PhysicalDimension(width.minus(minuend.width), height.minus(minuend.height));
  }

  /**
   * Raises each side separately to at least minSize; a side that is already larger is kept.
   */
  public PhysicalDimension minSize(Quantity minSize) {
    return new PhysicalDimension(Quantity.max(width, minSize), Quantity.max(height, minSize));
  }

  public PhysicalDimension enlargedHeight(Quantity yOffset) {
    return new PhysicalDimension(width, height.plus(yOffset));
  }

  /**
   * True when the point lies in the rectangle from the origin to this size, found by treating its
   * coordinates as a size.
   */
  public boolean encloses(PhysicalPosition position) {
    return encloses(new PhysicalDimension(position.getX(), position.getY()));
  }

  public PhysicalDimension enlarged(PhysicalDimension enlargement) {
    return new PhysicalDimension(getWidth().plus(enlargement.getWidth()), getHeight().plus(enlargement.getHeight()));
  }

  public PhysicalDimension getFitInto(PhysicalDimension bounds) {
    // Uses the ratio of the bounds in points, so the bounds need not have the same unit.
    return getFitInto(bounds.getWidth().getAmountInPoints() / bounds.getHeight().getAmountInPoints());
  }

  @Override
  public String toString() {
    return toString(width.getUnit());
  }

  public String toString(Unit unit) {
    return getClass().getSimpleName() + "{width = " + width.toString(unit) + ", height = " + height.toString(unit) + "}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Swaps width and height, as for a quarter turn.
   */
  public PhysicalDimension flipped() {
    return new PhysicalDimension(height, width);
  }

}
