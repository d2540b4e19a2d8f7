package net.gallanix.commons.swing.geometry;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/** A rectangle with operations that return new rectangles instead of changing this one. */
public class SmartRectangle extends Rectangle {

  public SmartRectangle(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public SmartRectangle(Point location, Dimension size) {
    super(location, size);
  }

  public SmartRectangle(Rectangle rectangle) {
    super(rectangle);
  }

  /** Lower right x coordinate. */
  public int getLrx() {
    // Example: x 10 and width 5 give 15.
    return x + width;
  }

  /** Lower right y coordinate. */
  public int getLry() {
    return y + height;
  }

  public SmartRectangle createTranslated(int dx, int dy) {
    return new SmartRectangle(x + dx, y + dy, width, height);
  }

  /** Grown by the given amount on every side. */
  public SmartRectangle createEnlarged(int amount) {
    // A negative amount shrinks it. Example: (10, 10, 4, 4) enlarged by 2 gives (8, 8, 8, 8).
    return new SmartRectangle(x - amount, y - amount, width + 2 * amount, height + 2 * amount);
  }

  public SmartRectangle createSmartUnion(Rectangle other) {
    return new SmartRectangle(union(other));
  }

  /** At least the given width and height, grown around the same centre. */
  public SmartRectangle minSize(int size) {
    int newWidth = Math.max(width, size);
    int newHeight = Math.max(height, size);
    // Odd growth rounds the shift down. Width 5 grown to 8 moves x left by 1 and puts the other 2
    // pixels on the right.
    return new SmartRectangle(x - (newWidth - width) / 2, y - (newHeight - height) / 2, newWidth, newHeight);
  }
}
