package de.gallanix.lib.gui.layout;

import java.io.Serializable;

/**
 * Mutable constraint builder: every setter changes this instance and returns it for chaining. Use
 * the copy constructor to keep a snapshot before further changes.
 */
@Deprecated
public class HIGConstraints implements Serializable {

  public final static String RIGHT_ANCHOR = "r";

  public final static String TOP_LEFT_ANCHOR = "tl";

  public final static String TOP_RIGHT_ANCHOR = "tr";

  public final static String ALL_WIDTH_ANCHOR = "lr";

  /**
   * Default anchor names all four sides: left, right, top, bottom.
   */
  private final static String defaultAnchor = "lrtb";

  public static String ALL_HEIGHT_RIGHT = "tbr";

  public static String ALL_HEIGHT_LEFT = "tbl";

  public final static String LEFT_ANCHOR = "l";

  public final static String TOP_ANCHOR = "t";

  String anchor;

  /**
   * Width and height start as a 1x1 span.
   */
  int h = 1;

  int hCorrection = 0;

  int w = 1;

  int wCorrection = 0;

  int x;

  int xCorrection = 0;

  int y;

  int yCorrection = 0;

  /**
   * Construct a HIGConstraints object. <br>
   * Use the builder methods to set the coordinates.
   */
  public HIGConstraints() {
    anchor = defaultAnchor;
  }

  /** Copy constructor. */
  HIGConstraints(final HIGConstraints c) {
    x = c.x;
    y = c.y;
    w = c.w;
    h = c.h;
    xCorrection = c.xCorrection;
    yCorrection = c.yCorrection;
    wCorrection = c.wCorrection;
    hCorrection = c.hCorrection;
    anchor = c.anchor;
  }

  /**
   * Sets the anchor. Use the anchor constants: <ul> <li>LEFT_ANCHOR "l" <li>RIGHT_ANCHOR "r"
   * </ul>
   */
  public HIGConstraints anchors(final String anchors) {
    // The value is stored as given; null is not rejected.
    anchor = anchors;
    return this;
  }

  /**
   * c() and x() both return the column; r() and y() both return the row.
   */
  public int c() {
    return x;
  }

  /**
   * Sets the column (c). The row (r) will stay.
   * 
   * @param c the column in the grid
   */
  public HIGConstraints c(final int c) {
    // Setting one coordinate keeps the other but resets the anchor to default and the span to 1x1.
    // Example: xywh(2,3,4,5).c(1) leaves x=1, y=3, w=1, h=1, anchor "lrtb".
    x = c;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  /**
   * Sets the column (c). The row (r) will stay.
   * 
   * @param c the column in the grid
   */
  public HIGConstraints c(final int c, final String anchors) {
    x = c;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  /**
   * Clears all correction values.
   */
  public HIGConstraints clearCorrection() {
    // Only the corrections are reset. Coordinate and span setters never touch them, so corrections
    // carry over until cleared.
    xCorrection = 0;
    yCorrection = 0;
    wCorrection = 0;
    hCorrection = 0;
    return this;
  }

  /**
   * Sets all values at once. The anchor is set to defaultAnchor.
   * 
   * @param c the column in the grid
   * @param w the width
   * @param h the height
   */
  public HIGConstraints cwh(final int c, final int w, final int h) {
    x = c;
    anchor = defaultAnchor;
    this.w = w;
    this.h = h;
    return this;
  }

  /**
   * Sets all values at once.
   * 
   * @param c the column in the grid
   * @param w the width
   * @param h the height
   */
  public HIGConstraints cwh(final int c, final int w, final int h, final String anchors) {
    x = c;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  /**
   * Sets the height; it is stored negated.
   * 
   * @param h the height
   */
  public HIGConstraints H(final int h) {
    // H(3) leaves h == -3, unlike cwh, rwh and the other span setters, which store the height as
    // passed.
    this.h = -h;
    return this;
  }

  /** Increases the column by 2. */
  public HIGConstraints next2Col() {
    // Only the column moves; span and anchor stay as they were.
    x += 2;
    return this;
  }

  /** Increases the row by 2. */
  public HIGConstraints next2Row() {
    y += 2;
    return this;
  }

  /**
   * Sets the column and increases the row by 2.
   */
  public HIGConstraints next2Row_c(final int column) {
    x = column;
    // Unlike c(int), this keeps the current anchor and span.
    return next2Row();
  }

  /** Increases the column by 1. */
  public HIGConstraints nextCol() {
    x++;
    return this;
  }

  /** Increases the column by the given number of cols. */
  public HIGConstraints nextCols(final int cols) {
    x += cols;
    return this;
  }

  /** "Cols": increases the column by the given number, "wh": sets width and height. */
  public HIGConstraints nextCols_wh(final int cols, final int width, final int height) {
    // Span is set and the column advanced; the anchor is left unchanged.
    w = width;
    h = height;
    return nextCols(cols);
  }

  /** Increases the row by 1. */
  public HIGConstraints nextRow() {
    y++;
    return this;
  }

  /** Gets the row. */
  public int r() {
    return y;
  }

  public HIGConstraints r(final int r) {
    y = r;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints r(final int r, final String anchors) {
    y = r;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints rc(final int r, final int c) {
    // Row comes first here, while xy and xywh take the column first.
    x = c;
    y = r;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints rc(final int r, final int c, final String anchors) {
    x = c;
    y = r;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints rcwh(final int row, final int column, final int width, final int height) {
    x = column;
    y = row;
    anchor = defaultAnchor;
    w = width;
    h = height;
    return this;
  }

  public HIGConstraints rcwh(
      final int r,
      final int c,
      final int w,
      final int h,
      final String anchors) {
    x = c;
    y = r;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints rwh(final int r, final int w, final int h) {
    y = r;
    anchor = defaultAnchor;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints rwh(final int r, final int w, final int h, final String anchors) {
    y = r;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  /**
   * Sets the horizontal correction values.
   * 
   * @param xCorr the new xCorrection
   * @param wCorr the new wCorrection
   */
  public HIGConstraints setHCorrection(final int xCorr, final int wCorr) {
    xCorrection = xCorr;
    wCorrection = wCorr;
    return this;
  }

  /**
   * Sets the vertical correction values.
   * 
   * @param yCorr the new yCorrection
   * @param hCorr the new hCorrection
   */
  public HIGConstraints setVCorrection(final int yCorr, final int hCorr) {
    yCorrection = yCorr;
    hCorrection = hCorr;
    return this;
  }

  /**
   * Sets the width; it is stored negated.
   * 
   * @param w the width
   */
  public HIGConstraints W(final int w) {
    // W(2) leaves w == -2; the other span setters store the width as passed.
    this.w = -w;
    return this;
  }

  /** Gets the column. */
  public int x() {
    return x;
  }

  public HIGConstraints x(final int x) {
    this.x = x;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints x(final int x, final String anchors) {
    this.x = x;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints xwh(final int x, final int w, final int h) {
    this.x = x;
    anchor = defaultAnchor;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints xwh(final int x, final int w, final int h, final String anchors) {
    this.x = x;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints xy(final int x, final int y) {
    this.x = x;
    this.y = y;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints xy(final int x, final int y, final String anchors) {
    this.x = x;
    this.y = y;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints xywh(final int x, final int y, final int w, final int h) {
    this.x = x;
    this.y = y;
    anchor = defaultAnchor;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints xywh(
      final int x,
      final int y,
      final int w,
      final int h,
      final String anchors) {
    this.x = x;
    this.y = y;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  /** Gets the row. */
  public int y() {
    return y;
  }

  public HIGConstraints y(final int y) {
    this.y = y;
    anchor = defaultAnchor;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints y(final int y, final String anchors) {
    this.y = y;
    anchor = anchors;
    w = 1;
    h = 1;
    return this;
  }

  public HIGConstraints ywh(final int y, final int w, final int h) {
    this.y = y;
    anchor = defaultAnchor;
    this.w = w;
    this.h = h;
    return this;
  }

  public HIGConstraints ywh(final int y, final int w, final int h, final String anchors) {
    this.y = y;
    anchor = anchors;
    this.w = w;
    this.h = h;
    return this;
  }

  /**
   * The span is set before delegating, and next2Row_c keeps it, so the new width and height
   * survive the move.
   */
  public HIGConstraints next2Row_cwh(final int column, final int width, final int height) {
    w = width;
    h = height;
    return next2Row_c(column);
  }

}
