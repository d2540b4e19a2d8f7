/*
 * Models an axis-aligned rectangle in physical units as an upper-left position plus a size, with y
 * growing downward, so the lower edge is y plus height. Both parts are final, and every operation
 * returns a new area. New areas are built through the position-and-size constructor, which the
 * other constructors chain to. Corners and edges are derived on demand from the two parts, and
 * point containment delegates per axis to PhysicalRange.
 */
package de.gallanix.lib.basics.measure;

import java.awt.geom.Rectangle2D;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class PhysicalArea {

  /**
   * Places an area of the given size with its upper-left corner at zero on both axes.
   */
  public static PhysicalArea createAtOrigin(Quantity pageWidth, Quantity pageHeight) {
    return new PhysicalArea(Quantity.ZERO, Quantity.ZERO, pageWidth, pageHeight);
  }

  private final PhysicalPosition position;
  private final PhysicalDimension size;

  public PhysicalArea(Rectangle2D bounds, Unit unit) {
    this(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), unit); // $codepro.audit.disable
  }

  public PhysicalArea(double x, double y, double width, double height, Unit unit) {
    this(new PhysicalPosition(x, y, unit), new PhysicalDimension(width, height, unit));
  }

  /**
   * Constructs a {@link PhysicalArea} out of the given coordinates, which are specified in 'dots'
   * at a resolution of <code>dpi</code> dots per inch.
   */
  public PhysicalArea(double x, double y, double width, double height, int dpi) {
    // Each coordinate becomes a Quantity from its dot count and the dpi, so all four share that
    // resolution.
    this(Quantity.byDotsAndResolution(x, dpi),  //
        Quantity.byDotsAndResolution(y, dpi),
        Quantity.byDotsAndResolution(width, dpi), //
        Quantity.byDotsAndResolution(height, dpi));
  }

  /**
   * Constructs a {@link PhysicalArea} at the given x-position and y-position and the size defined
   * by width and height.
   */
  public PhysicalArea(Quantity x, Quantity y, Quantity width, Quantity height) {
    this(new PhysicalPosition(x, y), new PhysicalDimension(width, height));
  }

  /**
   * Terminal constructor that every other constructor chains to; both parts go through Ensure
   * before they are stored.
   */
  public PhysicalArea(PhysicalPosition position, PhysicalDimension size) {
    Ensure.ensureArgumentNotNull(position);
    Ensure.ensureArgumentNotNull(size);
    this.position = position;
    this.size = size;
  }

  public PhysicalArea(Rectangle2D bounds, int dotsPerInch) {
    this(new PhysicalPosition(bounds.getX(), bounds.getY(), dotsPerInch),
        new PhysicalDimension(bounds.getWidth(), bounds.getHeight(), dotsPerInch));
  }

  /**
   * The size is the lower-right corner minus the upper-left one, read as dimensions; e.g. corners
   * (2, 3) and (7, 9) give width 5 and height 6.
   */
  public PhysicalArea(PhysicalPosition position, PhysicalPosition lowerRightCorner) {
    this(position, new PhysicalDimension(lowerRightCorner).minus(new PhysicalDimension(position)));
  }

  public PhysicalPosition getPosition() {
    return position;
  }

  public PhysicalDimension getSize() {
    return size;
  }

  public boolean contains(PhysicalPosition point) {
    return contains(point, Quantity.pt(0.0));
  }

  /**
   * Each axis is tested separately against the range from the left or upper edge to the right or
   * lower edge, with the same delta; the point must lie within on both axes.
   */
  public boolean contains(PhysicalPosition point, Quantity delta) {
    Quantity x = position.getX();
    boolean xWithin = new PhysicalRange(x, x.plus(size.getWidth())).contains(point.getX(), delta);
    Quantity y = position.getY();
    boolean yWithin = new PhysicalRange(y, y.plus(size.getHeight())).contains(point.getY(), delta);
    return xWithin && yWithin;
  }

  /**
   * Each of the four values is converted to dots on its own, rather than deriving the width and
   * height from the converted edges.
   */
  public SmartRectangle getInDots(int dotsPerInch) {
    int x = position.getX().getInDots(dotsPerInch);
    int y = position.getY().getInDots(dotsPerInch);
    int width = size.getWidth().getInDots(dotsPerInch);
    int height = size.getHeight().getInDots(dotsPerInch);
    return new SmartRectangle(x, y, width, height);
  }

  /**
   * Tests only the upper-left and lower-right corners of the other area, with zero tolerance.
   */
  public boolean contains(PhysicalArea area) {
    return contains(area.getPosition()) && contains(area.getLowerRightCorner());
  }

  public PhysicalPosition getLowerRightCorner() {
    Quantity lowerRightX = getRightX();
    Quantity lowerRightY = getLowerY();
    return new PhysicalPosition(lowerRightX, lowerRightY);
  }

  public Quantity getLowerY() {
    return getPosition().getY().plus(getSize().getHeight());
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof PhysicalArea)) {
      return false;
    }
    PhysicalArea other = (PhysicalArea) object;
    return other.position.equals(position) && other.size.equals(size);
  }

  @Override
  public int hashCode() {
    return position.hashCode() + (3 * size.hashCode());
  }

  /**
   * Compares position and size through their meets methods instead of equals.
   */
  public boolean meets(PhysicalArea other) {
    return position.meets(other.position) && size.meets(other.size);
  }

  /**
   * Shifts the area to fit inside a region that starts at zero, clamping each side of the size to
   * the region; e.g. region width 100, x 80 and width 30 give x min(80, 70) = 70, while width 120
   * gives x max(-20, 0) = 0 and width 100.
   */
  public PhysicalArea fitInto(PhysicalDimension dimension) {
    Quantity newX = Quantity.min(position.getX(), dimension.getWidth().minus(size.getWidth()));
    newX = Quantity.max(newX, new Quantity(0.0, position.getX().getUnit()));
    Quantity newY = Quantity.min(position.getY(), dimension.getHeight().minus(size.getHeight()));
    newY = Quantity.max(newY, new Quantity(0.0, position.getY().getUnit()));
    Quantity newWidth = Quantity.min(size.getWidth(), dimension.getWidth());
    Quantity newHeight = Quantity.min(size.getHeight(), dimension.getHeight());
    return new PhysicalArea(newX, newY, newWidth, newHeight);
  }

  public PhysicalArea movedTo(PhysicalPosition newPosition) {
    return new PhysicalArea(newPosition, size);
  }

  public PhysicalArea resized(PhysicalDimension newSize) {
    return new PhysicalArea(position, newSize);
  }

  public PhysicalPosition getUpperRightCorner() {
    return new PhysicalPosition(getRightX(), getPosition().getY());
  }

  public Quantity getRightX() {
    return getLeftX().plus(getSize().getWidth());
  }

  public PhysicalPosition getLowerLeftCorner() {
    return new PhysicalPosition(getLeftX(), getLowerY());
  }

  public Quantity getLeftX() {
    return getPosition().getX();
  }

  public PhysicalPosition getUpperLeftCorner() {
    return getPosition();
  }

  /**
   * Grows each side to at least minSize and moves the corner back by half the growth, which keeps
   * the centre fixed; e.g. y 10, height 4 and minimum 6 give height 6 and y 9.
   */
  public PhysicalArea minSize(Quantity minSize) {
    PhysicalDimension newSize = size.minSize(minSize);
    Quantity newX = position.getX().minus(newSize.getWidth().minus(size.getWidth()).dividedBy(2.0));
    Quantity newY = position.getY().minus(newSize.getHeight().minus(size.getHeight()).dividedBy(2.0));
    PhysicalPosition newPosition = new PhysicalPosition(newX, newY);
    return new PhysicalArea(newPosition, newSize);
  }

  /**
   * Shifts the corner by the given position read as a vector, keeping the size.
   */
  public PhysicalArea translate(PhysicalPosition physicalTranslation) {
    return movedTo(getPosition().translate(physicalTranslation));
  }

  /**
   * Bounding box of both areas: the smallest left and upper edges and the largest right and lower
   * edges, combined through the two-corner constructor.
   */
  public PhysicalArea union(PhysicalArea editDisplayArea) {
    PhysicalPosition unionPosition = new PhysicalPosition(Quantity.min(getLeftX(), editDisplayArea.getLeftX()),
        Quantity.min(getUpperY(), editDisplayArea.getUpperY()));
    PhysicalPosition unionLowerRightCorner = new PhysicalPosition(Quantity.max(getRightX(), editDisplayArea.getRightX()),
        Quantity.max(getLowerY(), editDisplayArea.getLowerY()));
    return new PhysicalArea(unionPosition, unionLowerRightCorner);
  }

  public Quantity getUpperY() {
    return getPosition().getY();
  }

  public Quantity getWidth() {
    return getSize().getWidth();
  }

  public Quantity getHeight() {
    return getSize().getHeight();
  }

  public Quantity getX() {
    return getPosition().getX();
  }

  public Quantity getY() {
    return getPosition().getY();
  }

  public PhysicalArea enlarged(PhysicalDimension dimension) {
    return new PhysicalArea(getPosition(), getSize().enlarged(dimension));
  }

  /**
   * Overlap from the larger left and upper edges to the smaller right and lower edges; e.g. spans
   * 0 to 10 and 5 to 20 give x 5 and width 5. For disjoint areas the width or height comes out
   * zero or negative.
   */
  public PhysicalArea intersection(PhysicalArea area) {
    Quantity newX = Quantity.max(getX(), area.getX());
    Quantity newY = Quantity.max(getY(), area.getY());
    Quantity newWidth = Quantity.min(getRightX(), area.getRightX()).minus(newX);
    Quantity newHeight = Quantity.min(getLowerY(), area.getLowerY()).minus(newY);
    return new PhysicalArea(newX, newY, newWidth, newHeight);
  }

  /**
   * Moves the upper edge to y while keeping the lower edge; e.g. y 10 and height 20 with a new y
   * of 5 give height 25, so the lower edge stays at 30.
   */
  public PhysicalArea withUpperY(Quantity y) {
    return new PhysicalArea(getLeftX(), y, getWidth(), getHeight().plus(getUpperY()).minus(y));
  }

  /**
   * Moves the left edge while keeping the right edge, so the width changes by the size of the
   * shift.
   */
  public PhysicalArea withLeftX(Quantity x) {
    return new PhysicalArea(x, getUpperY(), getWidth().plus(getLeftX()).minus(x), getHeight());
  }

  /**
   * Moves only the lower edge, as height minus the old lower y plus the new y; the upper edge is
   * unchanged.
   */
  public PhysicalArea withLowerY(Quantity y) {
    return new PhysicalArea(getLeftX(), getUpperY(), getWidth(), getHeight().minus(getLowerY()).plus(y));
  }

  /**
   * Moves only the right edge; e.g. left 0 and width 10 with a new right of 15 give width 15.
   */
  public PhysicalArea withRightX(Quantity x) {
    return new PhysicalArea(getLeftX(), getUpperY(), getWidth().minus(getRightX()).plus(x), getHeight());
  }

  @Override
  public String toString() {
    return toString(getX().getUnit());
  }

  public String toString(Unit unit) {
    return getClass().getSimpleName() + "{x=" + position.getX().toString(unit) + ", y=" + //$NON-NLS-1$//$NON-NLS-2$
        position.getY().toString(unit) + ", " + //$NON-NLS-1$
        "width=" + size.getWidth().toString(unit) + ", height=" + //$NON-NLS-1$ //$NON-NLS-2$
        size.getHeight().toString(unit) + "}"; //$NON-NLS-1$
  }

}
