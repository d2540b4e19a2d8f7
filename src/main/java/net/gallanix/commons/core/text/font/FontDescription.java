/*
 * Value object for a font: the constructor rejects a null family or style, and equals, hashCode
 * and toString all read the same three fields.
 */
package net.gallanix.commons.core.text.font;

import net.gallanix.commons.core.util.Ensure;

/** Immutable description of a font: family name, style and size (points). */
public class FontDescription {

  private final String fontFamilyName;
  private final FontStyle fontStyle;
  private final int fontSize;

  /**
   * Only the two references are checked; any int size is kept as given.
   */
  public FontDescription(String fontFamilyName, FontStyle fontStyle, int fontSize) {
    Ensure.ensureArgumentNotNull(fontFamilyName);
    Ensure.ensureArgumentNotNull(fontStyle);
    this.fontFamilyName = fontFamilyName;
    this.fontStyle = fontStyle;
    this.fontSize = fontSize;
  }

  public String getFontFamilyName() {
    return fontFamilyName;
  }

  public FontStyle getFontStyle() {
    return fontStyle;
  }

  public int getFontSize() {
    return fontSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof FontDescription)) {
      return false;
    }
    FontDescription other = (FontDescription) obj;
    // Styles are enum constants, so == compares them; the family name comparison is
    // case-sensitive.
    return fontFamilyName.equals(other.fontFamilyName) && fontStyle == other.fontStyle && fontSize == other.fontSize;
  }

  @Override
  public int hashCode() {
    return (fontFamilyName.hashCode() * 31 + fontStyle.hashCode()) * 31 + fontSize;
  }

  @Override
  public String toString() {
    // Uses the style's persistent name: family "Serif", BOLD and 12 give "Serif bold 12".
    return fontFamilyName + " " + fontStyle.getName() + " " + fontSize;
  }
}
