/*
 * Stores fonts as an element with family, size and style attributes and reads them back. It covers
 * java.awt.Font for W3C DOM, dom4j and SAX input, and the library FontDescription type for dom4j.
 * The parent-and-tag add methods skip null fonts, create the child and hand it to the
 * element-level add that writes the attributes. Style is stored as one of the four public strings,
 * and the conversion helpers at the end map AWT style bits and FontStyle objects to and from them.
 * The tag-name restore methods return the caller's default when the child is missing.
 */
package de.gallanix.cadenza.core.xml;

import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Font;

import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.text.font.IFontStyleVisitor;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FontAttribute {

  private FontAttribute() {
    super();
  }

  private static final String ATTRIB_FAMILY = "family";
  private static final String ATTRIB_SIZE = "size";
  private static final String ATTRIB_STYLE = "style";

  public static final String VALUE_BOLD_ITALIC = "bold-italic"; //$NON-NLS-1$
  public static final String VALUE_BOLD = "bold"; //$NON-NLS-1$
  public static final String VALUE_ITALIC = "italic"; //$NON-NLS-1$
  public static final String VALUE_PLAIN = "plain"; //$NON-NLS-1$

  /**
   * A null font writes nothing. The child is appended before the element-level overload sets its
   * attributes.
   */
  public static void add(Element parent, String tagName, Font font) {
    if (font != null) {
      Element fontElement = DOMUtilities.createElement(parent, tagName);
      parent.appendChild(fontElement);
      add(fontElement, font);
    }
  }

  /**
   * Writes into an existing element, so font must not be null here; only the tag-name overloads
   * check for null.
   */
  public static void add(Element element, Font font) {
    element.setAttribute(ATTRIB_FAMILY, font.getName());
    DOMUtilities.setAttribute(element, ATTRIB_SIZE, font.getSize());
    element.setAttribute(ATTRIB_STYLE, getFontStyleValue(font));
  }

  public static void add(org.dom4j.Element parent, String tagName, Font font) {
    if (font != null) {
      add(parent.addElement(tagName), font);
    }
  }

  /**
   * The size comes from Font.getSize, which is an integer point size, so a fractional size is not
   * kept.
   */
  public static void add(org.dom4j.Element element, Font font) {
    element.addAttribute(ATTRIB_FAMILY, font.getName());
    element.addAttribute(ATTRIB_SIZE, String.valueOf(font.getSize()));
    element.addAttribute(ATTRIB_STYLE, getFontStyleValue(font));
  }

  public static void add(org.dom4j.Element parent, String tagName, FontDescription font) {
    if (font != null) {
      org.dom4j.Element fontElement = parent.addElement(tagName);
      add(fontElement, font);
    }
  }

  /**
   * The FontDescription's style goes through the visitor-based getFontStyleValue, not through the
   * AWT int mapping.
   */
  public static void add(org.dom4j.Element element, FontDescription font) {
    element.addAttribute(ATTRIB_FAMILY, font.getFontFamilyName());
    element.addAttribute(ATTRIB_SIZE, String.valueOf(font.getFontSize()));
    element.addAttribute(ATTRIB_STYLE, getFontStyleValue(font.getFontStyle()));
  }

  /**
   * Reads without presence checks. A missing or unrecognised style falls back to plain through
   * getFontStyleFromValue, and the family is passed to Font as read.
   */
  private static Font restore(Element element) {
    int style = getFontStyleFromValue(element.getAttribute(ATTRIB_STYLE));
    int size = DOMUtilities.getIntAttribute(element, ATTRIB_SIZE);
    return new Font(element.getAttribute(ATTRIB_FAMILY), style, size);
  }

  /**
   * Looks up the child with getSingleChildWithName, where the color reader uses
   * getSingleDirectChildWithName. The default is returned only when containsElement reports no
   * such child.
   */
  public static Font restore(Element parent, String tagName, Font defaultFont)
      throws XmlParseException {
    if (DOMUtilities.containsElement(parent, tagName)) {
      Element fontElement = DOMUtilities.getSingleChildWithName(parent, tagName);
      return restore(fontElement);
    }
    return defaultFont;
  }

  /**
   * Returns the default only when no child of that name exists. A present child is read by
   * restoreFont through its required-attribute accessors.
   */
  public static Font restore(org.dom4j.Element element, String tagName, Font defaultFont)
      throws XmlParseException {
    if (element.element(tagName) == null) {
      return defaultFont;
    }
    return restoreFont(element.element(tagName));
  }

  public static FontDescription restore(
      org.dom4j.Element element,
      String tagName,
      FontDescription defaultFont) throws XmlParseException {
    if (element.element(tagName) == null) {
      return defaultFont;
    }
    return restoreFontDescription(element.element(tagName));
  }

  /**
   * The style string is read first and mapped to a FontStyle; an unrecognised value becomes PLAIN
   * instead of failing. Example: style="bold" size="12" family="Serif" gives a bold 12-point Serif
   * description.
   */
  public static FontDescription restoreFontDescription(org.dom4j.Element element)
      throws XmlParseException {
    FontStyle style = FontAttribute.getFontStyleObjectFromValue(ElementUtilities
        .getRequiredStringAttributeValue(element, ATTRIB_STYLE));
    int size = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_SIZE);
    return new FontDescription(ElementUtilities.getRequiredStringAttributeValue(
        element,
        ATTRIB_FAMILY), style, size);
  }

  /**
   * Reads the same attributes as restoreFontDescription but builds an AWT Font with the int style.
   * For example, "bold-italic" becomes Font.BOLD | Font.ITALIC, which is 3.
   */
  public static Font restoreFont(org.dom4j.Element element) throws XmlParseException {
    int style = getFontStyleFromValue(ElementUtilities.getRequiredStringAttributeValue(
        element,
        ATTRIB_STYLE));
    int size = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_SIZE);
    return new Font(ElementUtilities.getRequiredStringAttributeValue(element, ATTRIB_FAMILY),
        style,
        size);
  }

  /**
   * Performs the same reads in the same order as restoreFontDescription, so both give equal
   * results for the same element.
   */
  public static FontDescription restoreDescription(org.dom4j.Element element)
      throws XmlParseException {
    FontStyle style = FontAttribute.getFontStyleObjectFromValue(ElementUtilities
        .getRequiredStringAttributeValue(element, ATTRIB_STYLE));
    int size = ElementUtilities.getRequiredIntAttributeValue(element, ATTRIB_SIZE);
    return new FontDescription(ElementUtilities.getRequiredStringAttributeValue(
        element,
        ATTRIB_FAMILY), style, size);
  }

  /**
   * Lets SAX callers check that all three attributes exist before calling restore(Attributes). If
   * any one is absent, the result is false.
   */
  public static boolean containsFontAttributes(Attributes attributes) {
    return (attributes.getValue(ATTRIB_FAMILY) != null)
      && (attributes.getValue(ATTRIB_STYLE) != null)
      && (attributes.getValue(ATTRIB_SIZE) != null);
  }

  /**
   * A missing style maps to plain. A missing or non-numeric size makes Integer.parseInt throw
   * NumberFormatException, which is reported as a faulty definition.
   */
  public static Font restore(Attributes attributes) throws SAXException {
    try {
      String family = attributes.getValue(ATTRIB_FAMILY);
      int style = getFontStyleFromValue(attributes.getValue(ATTRIB_STYLE));
      int size = Integer.parseInt(attributes.getValue(ATTRIB_SIZE));
      return new Font(family, style, size);
    }
    catch (NullPointerException npe) {
      throw SaxExceptionFactory.createSaxException("Font definition is incomplete", npe); //$NON-NLS-1$
    }
    catch (NumberFormatException nfe) {
      throw SaxExceptionFactory.createSaxException("Font definition is faulty.", nfe); //$NON-NLS-1$
    }
  }

  /**
   * Null or unknown values map to PLAIN.
   */
  public static int getFontStyleFromValue(String styleValue) {
    if (VALUE_BOLD.equals(styleValue)) {
      return Font.BOLD;
    }
    if (VALUE_ITALIC.equals(styleValue)) {
      return Font.ITALIC;
    }
    if (VALUE_BOLD_ITALIC.equals(styleValue)) {
      return Font.BOLD | Font.ITALIC;
    }
    return Font.PLAIN; // default value
  }
  
  /**
   * Works like getFontStyleFromValue but returns a FontStyle object, with the same plain fallback
   * for null or unknown strings.
   */
  public static FontStyle getFontStyleObjectFromValue(String styleValue) {
    if (VALUE_BOLD.equals(styleValue)) {
      return FontStyle.BOLD;
    }
    if (VALUE_ITALIC.equals(styleValue)) {
      return FontStyle.ITALIC;
    }
    if (VALUE_BOLD_ITALIC.equals(styleValue)) {
      return FontStyle.BOLD_ITALIC;
    }
    return FontStyle.PLAIN; // default value
  }

  public static String getFontStyleValue(Font font) {
    return getFontStyleValue(font.getStyle());
  }

  /**
   * Matches only the four exact combinations; any other bits, such as 4, fall back to "plain".
   * Example: Font.BOLD | Font.ITALIC is 3 and yields "bold-italic".
   */
  @Deprecated
  public static String getFontStyleValue(int fontStyle) {
    if (fontStyle == Font.BOLD) {
      return VALUE_BOLD;
    }
    if (fontStyle == Font.PLAIN) {
      return VALUE_PLAIN;
    }
    if (fontStyle == Font.ITALIC) {
      return VALUE_ITALIC;
    }
    if (fontStyle == (Font.BOLD | Font.ITALIC)) {
      return VALUE_BOLD_ITALIC;
    }
    return VALUE_PLAIN; // default value
  }

  public static String getFontStyleValue(FontStyle style) {
    // A one-element array is used because the anonymous visitor can only capture a final local,
    // and the callback writes its result into it. The result stays null if no visit method runs.
    final String[] value = new String[1];
    style.accept(new IFontStyleVisitor() {
      @Override
      public void visitPlainFontStyle(FontStyle fontStyle) {
        value[0] = VALUE_PLAIN;
      }

      @Override
      public void visitBoldFontStyle(FontStyle fontStyle) {
        value[0] = VALUE_BOLD;
      }

      @Override
      public void visitItalicFontStyle(FontStyle fontStyle) {
        value[0] = VALUE_ITALIC;
      }

      @Override
      public void visitBoldItalicFontStyle(FontStyle fontStyle) {
        value[0] = VALUE_BOLD_ITALIC;
      }
    });
    return value[0];
  }
}
