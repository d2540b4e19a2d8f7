/*
 * Gets one call per FontStyle constant, chosen by FontStyle.accept.
 */
package net.gallanix.commons.core.text.font;

public interface IFontStyleVisitor {

  void visitPlainFontStyle(FontStyle fontStyle);

  void visitBoldFontStyle(FontStyle fontStyle);

  void visitItalicFontStyle(FontStyle fontStyle);

  void visitBoldItalicFontStyle(FontStyle fontStyle);
}
