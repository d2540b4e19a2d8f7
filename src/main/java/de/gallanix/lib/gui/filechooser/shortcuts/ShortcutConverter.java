package de.gallanix.lib.gui.filechooser.shortcuts;

import java.awt.Color;
import java.io.File;

/**
 * Converts shortcuts and their colours to text and back. A shortcut is stored as
 * "colour TAB alias TAB path"; a colour is a name (black, red, ...) or six hex digits.
 */
public class ShortcutConverter {

  /**
   * Parallel to COLORS: the name at index i belongs to the colour at index i.
   */
  private static final String[] NAMES = { "black", "blue", "cyan", "darkGray", "gray", "green", "lightGray", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
      "magenta", "orange", "pink", "red", "white", "yellow" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
  private static final Color[] COLORS = { Color.BLACK, Color.BLUE, Color.CYAN, Color.DARK_GRAY, Color.GRAY,
      Color.GREEN, Color.LIGHT_GRAY, Color.MAGENTA, Color.ORANGE, Color.PINK, Color.RED, Color.WHITE, Color.YELLOW };
  private static final char SEPARATOR = '\t';

  private ShortcutConverter() {
  }

  public static String colorToString(Color color) {
    for (int i = 0; i < COLORS.length; i++) {
      // Color.equals includes alpha, so a translucent red is not written as "red".
      if (COLORS[i].equals(color)) {
        return NAMES[i];
      }
    }
    // Alpha is dropped and digits are padded: e.g. RGB 0, 255, 128 at alpha 128 gives "00ff80",
    // which reads back opaque. A null colour throws here.
    return String.format("%06x", color.getRGB() & 0xffffff); //$NON-NLS-1$
  }

  /** A colour name or six hex digits; anything else gives black. */
  public static Color parseColor(String text) {
    // Names match ignoring case and surrounding spaces; null text throws.
    final String trimmed = text.trim();
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equalsIgnoreCase(trimmed)) {
        return COLORS[i];
      }
    }
    try {
      // E.g. "00ff80" gives opaque 0, 255, 128; "fff" gives black.
      return trimmed.length() == 6 ? new Color(Integer.parseInt(trimmed, 16)) : Color.BLACK;
    }
    catch (NumberFormatException e) {
      return Color.BLACK;
    }
  }

  public static String asString(Shortcut shortcut) {
    // The alias must not contain a tab, or reading it back splits it wrongly.
    return colorToString(shortcut.getColor()) + SEPARATOR + shortcut.getAlias() + SEPARATOR
        + shortcut.getFile().getPath();
  }

  /** Reads what asString wrote; a text without separators is taken as a plain path. */
  public static Shortcut asShortCut(String text) {
    final int first = text.indexOf(SEPARATOR);
    final int second = first < 0 ? -1 : text.indexOf(SEPARATOR, first + 1);
    // A text with a single tab also counts as a plain path, tab included.
    if (second < 0) {
      return new Shortcut(new File(text));
    }
    // The path is everything after the second tab, so it may contain tabs itself.
    return new Shortcut(text.substring(first + 1, second), new File(text.substring(second + 1)),
        parseColor(text.substring(0, first)));
  }
}
