/*
 * Converts between AWT Font objects and FontDescription values. It maps each FontStyle to the AWT
 * style bit mask and back, while family and size are copied unchanged.
 */
package net.gallanix.commons.swing.font;

import java.awt.Font;

import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.util.Ensure;

/** Converts between AWT fonts and font descriptions. */
public class FontFactory {

  /**
   * Only the static methods are used, so no instance is ever created.
   */
  private FontFactory() {
    // static only
  }

  public static Font createFont(FontDescription description) {
    Ensure.ensureArgumentNotNull(description);
    return new Font(description.getFontFamilyName(), getAwtStyle(description.getFontStyle()), description
        .getFontSize());
  }

  public static FontDescription createFontDescription(Font font) {
    Ensure.ensureArgumentNotNull(font);
    return new FontDescription(font.getFamily(), getFontStyle(font.getStyle()), font.getSize());
  }

  public static int getAwtStyle(FontStyle style) {
    // A null style throws NullPointerException in the switch, and PLAIN or any other constant maps
    // to Font.PLAIN.
    switch (style) {
      case BOLD:
        return Font.BOLD;
      case ITALIC:
        return Font.ITALIC;
      case BOLD_ITALIC:
        return Font.BOLD | Font.ITALIC;
      default:
        return Font.PLAIN;
    }
  }

  public static FontStyle getFontStyle(int awtStyle) {
    // The two bits are tested separately, e.g. 3 (BOLD | ITALIC) gives BOLD_ITALIC and 2 gives
    // ITALIC, while other bits are ignored.
    boolean bold = (awtStyle & Font.BOLD) != 0;
    boolean italic = (awtStyle & Font.ITALIC) != 0;
    if (bold && italic) {
      return FontStyle.BOLD_ITALIC;
    }
    return bold ? FontStyle.BOLD : italic ? FontStyle.ITALIC : FontStyle.PLAIN;
  }
}
