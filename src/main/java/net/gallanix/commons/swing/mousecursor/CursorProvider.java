/*
 * Hands out one cursor per CursorId from a lazily filled EnumMap, read and written only inside a
 * synchronized getter. Most ids map to a predefined AWT cursor. The two selection variants are
 * drawn instead, as a crosshair with a minus or plus mark. They fall back to the plain predefined
 * crosshair when the environment is headless or the platform's best cursor size is below 16.
 */
package net.gallanix.commons.swing.mousecursor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;

/** Creates the cursors once and hands them out; the selection cursors are drawn here. */
public class CursorProvider {

  private static final CursorProvider INSTANCE = new CursorProvider();
  private final Map<CursorId, Cursor> cursors = new EnumMap<CursorId, Cursor>(CursorId.class);

  private CursorProvider() {
  }

  public static CursorProvider getInstance() {
    return INSTANCE;
  }

  public synchronized Cursor getCursor(CursorId id) {
    Cursor cursor = cursors.get(id);
    if (cursor == null) {
      cursor = createCursor(id);
      cursors.put(id, cursor);
    }
    return cursor;
  }

  private static Cursor createCursor(CursorId id) {
    boolean plus = id == CursorId.CROSSHAIR_SELECTION_PLUS;
    if ((!plus && id != CursorId.CROSSHAIR_SELECTION_MINUS) || GraphicsEnvironment.isHeadless()) {
      return Cursor.getPredefinedCursor(id.getPredefinedType());
    }
    Dimension size = Toolkit.getDefaultToolkit().getBestCursorSize(32, 32);
    // The drawing reaches pixel 15 (the plus stroke runs to y 15), so a cursor smaller than 16 by
    // 16 could not hold it.
    if (size.width < 16 || size.height < 16) {
      return Cursor.getPredefinedCursor(id.getPredefinedType());
    }
    BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLACK);
    // crosshair with its hot spot at (7, 7), the mark at the lower right
    g.drawLine(7, 0, 7, 14);
    g.drawLine(0, 7, 14, 7);
    // This horizontal stroke at y 13 is the minus mark. For the plus, a vertical stroke at x 12
    // crosses it. Pixels left undrawn stay transparent in the ARGB image.
    g.drawLine(10, 13, 14, 13);
    if (plus) {
      g.drawLine(12, 11, 12, 15);
    }
    g.dispose();
    // The hot spot (7, 7) is where the two crosshair lines meet, and the enum name becomes the
    // cursor's name.
    return Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(7, 7), id.name());
  }
}
