/*
 * Four font styles, each carrying a lower-case persistent name and dispatching to its own visitor
 * method; the two static lookups search the constants by that name, one answering yes or no, one
 * returning the match or throwing.
 */
package net.gallanix.commons.core.text.font;

/** Style of a font; the name is the persistent form. */
public enum FontStyle {
  PLAIN("plain") {
    @Override
    public void accept(IFontStyleVisitor visitor) {
      visitor.visitPlainFontStyle(this);
    }
  },
  BOLD("bold") {
    @Override
    public void accept(IFontStyleVisitor visitor) {
      visitor.visitBoldFontStyle(this);
    }
  },
  ITALIC("italic") {
    @Override
    public void accept(IFontStyleVisitor visitor) {
      visitor.visitItalicFontStyle(this);
    }
  },
  BOLD_ITALIC("bolditalic") {
    @Override
    public void accept(IFontStyleVisitor visitor) {
      visitor.visitBoldItalicFontStyle(this);
    }
  };

  /**
   * The persistent form can differ from the constant name: BOLD_ITALIC stores "bolditalic".
   */
  private final String name;

  private FontStyle(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public abstract void accept(IFontStyleVisitor visitor);

  public static boolean nameExists(String name) {
    for (FontStyle style : values()) {
      // Exact, case-sensitive match, so "Bold" is not found; a null name matches nothing because
      // equals is called on the stored name.
      if (style.name.equals(name)) {
        return true;
      }
    }
    return false;
  }

  /** @throws IllegalArgumentException if no style has that name */
  public static FontStyle getByName(String name) {
    for (FontStyle style : values()) {
      if (style.name.equals(name)) {
        return style;
      }
    }
    throw new IllegalArgumentException("No font style named '" + name + "'");
  }
}
