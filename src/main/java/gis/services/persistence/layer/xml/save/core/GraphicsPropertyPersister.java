/*
 * Reads and writes the drawing properties of sketch objects as dom4j XML. Reading dispatches on
 * the SketchObjectType through a local visitor, which picks one of five restore routines. Line and
 * polyline share one routine, and rectangle, polygon and oval share another. Writing dispatches on
 * the concrete properties class through ISketchGraphicsPropertiesVisitor to the matching serialize
 * routine. Each restore routine expects the elements and attributes its serialize counterpart
 * writes. The stroke and border helpers are shared between the routines, and line decorations go
 * through the instance's LineDecorationPersister.
 */
package gis.services.persistence.layer.xml.save.core;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;
import de.gallanix.gis.gisterm.map.layer.sketch.object.ISketchObjectTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.sketch.object.SketchObjectType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.IBorderedGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ILineDefiningGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ISketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ISketchGraphicsPropertiesVisitor;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ImageSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.SurfaceSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.TextSketchGraphicsProperties;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import gis.services.mml.MMLUtilities;
import gis.services.mml.styles.FillStylePersister;
import gis.services.mml.styles.PointSignatureTypePersister;
import gis.services.mml.symbols.LineStylePersister;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.dom4j.Element;

public class GraphicsPropertyPersister {

  /**
   * These attribute names and the tag names below are used by both the reader and the writer, so
   * renaming one changes the format in both directions, and elements written under the old name
   * are no longer found when read.
   */
  private static final String ATTRIB_PATH = "path";
  private static final String ATTRIB_PRINT_NAME = "printName";
  private static final String ATTRIB_CONTENT = "content";
  private static final String ATTRIB_NUMERIC_VALUE = "numericValue";
  private static final String ATTRIB_ANGLE = "angle";
  private static final String ATTRIB_END = "end";
  private static final String ATTRIB_IS_FILLED = "isFilled";
  private static final String ATTRIB_IS_PAINTED = "isPainted";
  private static final String ATTRIB_IS_VISIBLE = "isVisible";
  private static final String ATTRIB_START = "start";
  private static final String ATTRIB_STYLE = "style";
  private static final String ATTRIB_SYMBOL = "symbol";
  private static final String ATTRIB_WIDTH = "width";
  private static final String ATTRIB_WORLD_TEXT_HEIGHT = "textWorldHeight";
  private static final String ATTRIB_ROTATION = "rotation";

  private static final String TAG_BACKGROUND_COLOR = "backgroundColor";
  private static final String TAG_BORDER = "border";
  private static final String TAG_BORDER_COLOR = "borderColor";
  private static final String TAG_CHARACTER = "character";
  private static final String TAG_FILL_STYLE = "fillStyle";
  private static final String TAG_FONT = "font";
  private static final String TAG_FOREGROUND = "foreground";
  private static final String TAG_FOREGROUND_COLOR = "foregroundColor";
  private static final String TAG_IMAGE = "image";
  private static final String TAG_LINE = "line";
  private static final String TAG_LINE_DECORATIONS = "lineDecorations";
  private static final String TAG_OUTLINE = "outline";
  private static final String TAG_OUTLINE_COLOR = "outlineColor";
  private static final String TAG_SIGNATURE = "signature";
  private static final String TAG_STROKE = "stroke";
  private static final String TAG_TEXT = "text";
  private static final String TAG_FILE_PATH = "filePath";
  private static final String TAG_URL = "url";
  private static final String TAG_ANCHOR = "anchor";

  /**
   * Converts line start and end decorations to and from the strings stored in the lineDecorations
   * element; used by both restoreLineProperties and serializeLineProperties.
   */
  private final LineDecorationPersister lineDecorationPersister = new LineDecorationPersister();

  /**
   * Returns null if the type's accept calls none of the visitor's methods, because properties is
   * never assigned in that case.
   */
  public ISketchGraphicsProperties readGraphicsProperties(
      final Element element,
      SketchObjectType type) throws XmlParseException {
    // The visitor interface's methods cannot pass a checked XmlParseException through accept. Each
    // visit method therefore catches it and parks it in exception, and the enclosing method
    // rethrows it once accept returns.
    class RestoreVisitor implements ISketchObjectTypeVisitor {
      public ISketchGraphicsProperties properties;
      public XmlParseException exception;

      @Override
      public void visitText(SketchObjectType obj) {
        try {
          properties = restoreTextProperties(element);
        }
        catch (XmlParseException ex) {
          exception = ex;
        }
      }

      @Override
      public void visitImage(SketchObjectType obj) {
        try {
          properties = restoreImageProperties(element);
        }
        catch (XmlParseException ex) {
          exception = ex;
        }
      }

      @Override
      public void visitLine(SketchObjectType table) {
        readLineProperties();
      }

      @Override
      public void visitPolyline(SketchObjectType table) {
        readLineProperties();
      }

      @Override
      public void visitRectangle(SketchObjectType table) {
        readSurfaceProperties();
      }

      @Override
      public void visitPoint(SketchObjectType table) {
        try {
          properties = restorePointProperties(element);
        }
        catch (XmlParseException ex) {
          exception = ex;
        }
      }

      @Override
      public void visitPolygon(SketchObjectType table) {
        readSurfaceProperties();
      }

      @Override
      public void visitOval(SketchObjectType table) {
        readSurfaceProperties();
      }

      /**
       * Shared by visitLine and visitPolyline, which store identical line properties.
       */
      private void readLineProperties() {
        try {
          properties = restoreLineProperties(element);
        }
        catch (XmlParseException ex) {
          exception = ex;
        }
      }

      /**
       * Shared by rectangle, polygon and oval, which all store surface properties.
       */
      private void readSurfaceProperties() {
        try {
          properties = restoreSurfaceProperties(element);
        }
        catch (XmlParseException ex) {
          exception = ex;
        }
      }
    }

    RestoreVisitor visitor = new RestoreVisitor();
    type.accept(visitor);
    // Rethrowing here makes a parse failure reach the caller instead of surfacing as a null or
    // half-built result.
    if (visitor.exception != null) {
      throw visitor.exception;
    }
    return visitor.properties;
  }

  /**
   * Expects a url child whose text is the external form written by serializeImageProperties. A
   * string that java.net.URL rejects is rethrown as XmlParseException carrying the original
   * message.
   */
  private ImageSketchGraphicsProperties restoreImageProperties(Element element)
      throws XmlParseException {
    Element child = element.element(TAG_URL);
    String externalForm = child.getText();

    try {
      return new ImageSketchGraphicsProperties(new URL(externalForm));
    }
    catch (MalformedURLException e) {
      throw new XmlParseException(e.getMessage());
    }
  }

  /**
   * Children are looked up by name, so the read order here need not match serializeLineProperties,
   * which writes stroke before lineDecorations.
   */
  private LineSketchGraphicsProperties restoreLineProperties(Element element)
      throws XmlParseException {
    LineSketchGraphicsProperties result = new LineSketchGraphicsProperties();

    {
      Element child = element.element(TAG_FOREGROUND_COLOR);
      result.setForegroundColor(ColorAttribute.restore(child));
    }
    {
      Element child = element.element(TAG_LINE_DECORATIONS);
      // If the start or end attribute is absent, attributeValue yields null. No entry equals null,
      // so LineDecorationPersister throws IllegalArgumentException with "Unsupported decoration
      // type null".
      String startDecorationPersistenceString = child.attributeValue(ATTRIB_START);
      LineDecoration lineDecoration = lineDecorationPersister
          .getByPersistenceString(startDecorationPersistenceString);
      result.setLineStartDecoration(lineDecoration);
      String endDecorationPersistenceString = child.attributeValue(ATTRIB_END);
      lineDecoration = lineDecorationPersister.getByPersistenceString(endDecorationPersistenceString);
      result.setLineEndDecoration(lineDecoration);
    }
    restoreStroke(element, result);

    return result;
  }

  /**
   * The point's line width comes from a stroke element nested inside border rather than a
   * top-level stroke. Only width is read there, with no line style, matching
   * serializePointProperties.
   */
  private PointSketchGraphicsProperties restorePointProperties(Element element)
      throws XmlParseException {
    final PointSketchGraphicsProperties result = new PointSketchGraphicsProperties();

    // The returned border element is kept so that its nested stroke can be read next.
    Element border = loadBorder(element, result, true);
    Element stroke = border.element(TAG_STROKE);
    result.setLineWidth(ElementUtilities.getRequiredIntAttributeValue(stroke, ATTRIB_WIDTH));

    Element character = element.element(TAG_CHARACTER);
    int numValue = ElementUtilities.getRequiredIntAttributeValue(character, ATTRIB_NUMERIC_VALUE);
    // numericValue holds the character's code, for example 65 becomes 'A'; the int-to-char cast
    // keeps only the low 16 bits.
    result.setCharacter((char) numValue);
    int angle = ElementUtilities.getRequiredIntAttributeValue(character, ATTRIB_ANGLE);
    result.setCharacterAngle(angle);
    Element font = character.element(TAG_FONT);
    result.setFont(FontAttribute.restoreFont(font));

    Element foreground = element.element(TAG_FOREGROUND);
    // A point written without isFilled restores as filled.
    boolean filled =
        ElementUtilities.getBooleanAttributeValue(foreground, ATTRIB_IS_FILLED, true);
    result.setFilled(filled);

    Element foregroundColor = foreground.element(TAG_FOREGROUND_COLOR);
    result.setForegroundColor(ColorAttribute.restore(foregroundColor));

    Element signature = element.element(TAG_SIGNATURE);
    String persistenceKey = signature.attributeValue(ATTRIB_SYMBOL);
    result.setPointSignatureType(PointSignatureTypePersister.restoreByKey(persistenceKey));

    // The image is optional: serializePointProperties writes it only when the image file path is
    // non-null, and then both path and printName must be present.
    Element image = element.element(TAG_IMAGE);
    if (image != null) {
      Element filePath = image.element(TAG_FILE_PATH);
      String path = ElementUtilities.getRequiredStringAttributeValue(filePath, ATTRIB_PATH);
      String name = ElementUtilities.getRequiredStringAttributeValue(filePath, ATTRIB_PRINT_NAME);
      result.setImageFilePath(new PrintNamedFilePath(path, name));
    }

    return result;
  }

  /**
   * Shared by line and surface properties. A missing width falls back to 1, while the style string
   * is passed to LineStylePersister as found.
   */
  private void restoreStroke(Element element, ILineDefiningGraphicsProperties result) {
    Element child = element.element(TAG_STROKE);
    String persistenceString = child.attributeValue(ATTRIB_STYLE);
    result.setLineStyle(LineStylePersister.getFromPersistenceString(persistenceString));
    result.setLineWidth(ElementUtilities.getIntAttributeValue(child, ATTRIB_WIDTH, 1));
  }

  /**
   * Unlike the border and colors, the fill style is stored as the text of the fillStyle element,
   * not as an attribute.
   */
  private SurfaceSketchGraphicsProperties restoreSurfaceProperties(Element element)
      throws XmlParseException {
    SurfaceSketchGraphicsProperties result = new SurfaceSketchGraphicsProperties();
    Element backgroundColor = element.element(TAG_BACKGROUND_COLOR);
    result.setBackgroundColor(ColorAttribute.restore(backgroundColor));

    // The returned border element is ignored because surface borders carry no nested stroke; the
    // surface stroke is read from the top level by restoreStroke.
    loadBorder(element, result, true);

    String key = element.elementText(TAG_FILL_STYLE);
    result.setFillStyle(FillStylePersister.restoreByKey(key));

    Element foregroundColor = element.element(TAG_FOREGROUND_COLOR);
    result.setForegroundColor(ColorAttribute.restore(foregroundColor));

    restoreStroke(element, result);

    return result;
  }

  /**
   * Returns the border element so that restorePointProperties can read the stroke nested in it.
   * defaultPaint applies when isPainted is missing, and both callers pass true, so such borders
   * restore as painted.
   */
  private Element loadBorder(Element element, IBorderedGraphicsProperties result, boolean defaultPaint)
      throws XmlParseException {
    Element border = element.element(TAG_BORDER);
    Element borderColor = border.element(TAG_BORDER_COLOR);
    result.setBorderColor(ColorAttribute.restore(borderColor));
    boolean painted =
        ElementUtilities.getBooleanAttributeValue(border, ATTRIB_IS_PAINTED, defaultPaint);
    result.setBorderPainted(painted);
    return border;
  }

  /**
   * Unlike the other readers, this one fetches its parts through ElementUtilities' getRequired
   * helpers instead of plain element lookups.
   */
  private TextSketchGraphicsProperties restoreTextProperties(Element element)
      throws XmlParseException {
    TextSketchGraphicsProperties result = new TextSketchGraphicsProperties();

    result.setFont(FontAttribute.restoreFont(
        ElementUtilities.getRequiredElement(element, TAG_FONT)));

    result.setForegroundColor(
        ColorAttribute.restore(ElementUtilities.getRequiredElement(element,
            TAG_FOREGROUND_COLOR)));

    Element outline = ElementUtilities.getRequiredElement(element, TAG_OUTLINE);
    result.setOutlineColor(ColorAttribute.restore(
        ElementUtilities.getRequiredElement(outline, TAG_OUTLINE_COLOR)));

    boolean visible =
        ElementUtilities.getRequiredBooleanAttributeValue(outline, ATTRIB_IS_VISIBLE);
    result.setOutlineVisible(visible);

    Element text = ElementUtilities.getRequiredElement(element, TAG_TEXT);
    // Line elements are taken in document order, one array slot each. An empty text element gives
    // a zero-length array, and a line without a content attribute leaves null in its slot.
    List<?> lines = text.elements(TAG_LINE);

    String[] lineTexts = new String[lines.size()];
    for (int i = 0; i < lines.size(); i++) {
      Element line = (Element) lines.get(i);
      lineTexts[i] = line.attributeValue(ATTRIB_CONTENT);
    }
    result.setTextLines(lineTexts);

    String anchorValue = ElementUtilities.getRequiredTextElementValue(element, TAG_ANCHOR);
    result.setAnchor(MMLUtilities.parseLabelAnchor(anchorValue));

    // Rotation falls back to 0.0 when the attribute is missing.
    double rotation = ElementUtilities.getDoubleAttributeValue(element, ATTRIB_ROTATION, 0.0);
    result.setRotation(rotation);

    // The world text height is set only when the attribute exists, mirroring the writer, which
    // adds it only when isWorldTextHeightDefined is true; otherwise the property keeps its
    // constructed state.
    if (element.attribute(ATTRIB_WORLD_TEXT_HEIGHT) != null) {
      double worldTextHeight =
          ElementUtilities.getRequiredDoubleAttributeValue(element, ATTRIB_WORLD_TEXT_HEIGHT);
      result.setWorldTextHeight(worldTextHeight);
    }

    return result;
  }

  /**
   * Appends children and attributes to element, so element should start empty. Calling this twice
   * on one element duplicates children, and the reader's element lookups then see the first copy.
   */
  public void writeGraphicsProperties(
      final Element element,
      ISketchGraphicsProperties properties) {

    properties.accept(new ISketchGraphicsPropertiesVisitor() {

      @Override
      public void visitImageProperties(ImageSketchGraphicsProperties properties) {
        serializeImageProperties(element, properties);
      }

      @Override
      public void visitLineProperties(LineSketchGraphicsProperties properties) {
        serializeLineProperties(element, properties);
      }

      @Override
      public void visitPointProperties(PointSketchGraphicsProperties properties) {
        serializePointProperties(element, properties);
      }

      @Override
      public void visitSurfaceProperties(SurfaceSketchGraphicsProperties properties) {
        serializeSurfaceProperties(element, properties);
      }

      @Override
      public void visitTextProperties(TextSketchGraphicsProperties properties) {
        serializeTextProperties(element, properties);
      }

    });
  }

  /**
   * Writes both style and width; restoreStroke reads them back, defaulting width to 1.
   */
  private void saveStroke(Element element, ILineDefiningGraphicsProperties properties) {
    Element stroke = element.addElement(TAG_STROKE);
    stroke.addAttribute(ATTRIB_STYLE, LineStylePersister.getPersistenceString(properties
        .getLineStyle()));
    ElementUtilities.addAttribute(stroke, ATTRIB_WIDTH, properties.getLineWidth());
  }

  /**
   * The external form written here is what restoreImageProperties turns back into a URL.
   */
  private void serializeImageProperties(Element element, ImageSketchGraphicsProperties properties) {
    Element url = element.addElement(TAG_URL);
    url.addText(properties.getUrl().toExternalForm());
  }

  private void serializeLineProperties(Element element, LineSketchGraphicsProperties properties) {
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    saveStroke(element, properties);

    // Both ends are stored as persistence strings from LineDecorationPersister, which throws
    // UnreachableCodeReachedException for a decoration it does not list.
    Element decorations = element.addElement(TAG_LINE_DECORATIONS);
    decorations.addAttribute(ATTRIB_START,
        lineDecorationPersister.getPersistenceString(properties.getLineStartDecoration()));
    decorations.addAttribute(ATTRIB_END,
        lineDecorationPersister.getPersistenceString(properties.getLineEndDecoration()));
  }

  /**
   * The border is written first so that a stroke holding only the width can be nested in it;
   * restorePointProperties expects that nesting.
   */
  private void serializePointProperties(Element element, PointSketchGraphicsProperties properties) {
    Element border = saveBorder(element, properties);
    Element stroke = border.addElement(TAG_STROKE);
    ElementUtilities.addAttribute(stroke, ATTRIB_WIDTH, properties.getLineWidth());

    Element character = element.addElement(TAG_CHARACTER);
    // The reader parses numericValue as an int and casts it back to char.
    ElementUtilities.addAttribute(character, ATTRIB_NUMERIC_VALUE, properties.getCharacter());
    ElementUtilities.addAttribute(character, ATTRIB_ANGLE, properties.getCharacterAngle());
    FontAttribute.add(character, TAG_FONT, properties.getFont());

    Element foreground = element.addElement(TAG_FOREGROUND);
    ElementUtilities.addAttribute(foreground, ATTRIB_IS_FILLED, properties.isFilled());
    ColorAttribute.add(foreground, TAG_FOREGROUND_COLOR, properties.getForegroundColor());

    Element signature = element.addElement(TAG_SIGNATURE);
    String key = PointSignatureTypePersister.getPersistenceKey(properties.getPointSignatureType());
    signature.addAttribute(ATTRIB_SYMBOL, key);

    // Omitted when there is no image file path, which is why the reader treats the image element
    // as optional.
    IPrintNamedFilePath imageFilePath = properties.getImageFilePath();
    if (imageFilePath != null) {
      Element image = element.addElement(TAG_IMAGE);
      Element filePath = image.addElement(TAG_FILE_PATH);
      filePath.addAttribute(ATTRIB_PATH, imageFilePath.getFilePath());
      filePath.addAttribute(ATTRIB_PRINT_NAME, imageFilePath.getPrintName());
    }
  }

  private void serializeSurfaceProperties(Element element, SurfaceSketchGraphicsProperties properties) {
    ColorAttribute.add(element, TAG_BACKGROUND_COLOR, properties.getBackgroundColor());
    saveBorder(element, properties);
    // The fill style key is written as element text, matching the elementText lookup in
    // restoreSurfaceProperties.
    element.addElement(TAG_FILL_STYLE).addText(
        FillStylePersister.getPersistenceKey(properties.getFillStyle()));
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    saveStroke(element, properties);
  }

  /**
   * Returns the border element so that the point writer can nest its stroke inside it.
   */
  private Element saveBorder(Element element, IBorderedGraphicsProperties properties) {
    Element border = element.addElement(TAG_BORDER);
    ColorAttribute.add(border, TAG_BORDER_COLOR, properties.getBorderColor());
    ElementUtilities.addAttribute(border, ATTRIB_IS_PAINTED, properties.isBorderPainted());
    return border;
  }

  private void serializeTextProperties(Element element, TextSketchGraphicsProperties properties) {
    FontAttribute.add(element, TAG_FONT, properties.getFont());
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    Element outline = element.addElement(TAG_OUTLINE);
    ElementUtilities.addAttribute(outline, ATTRIB_IS_VISIBLE, properties.isOutlineVisible());
    ColorAttribute.add(outline, TAG_OUTLINE_COLOR, properties.getOutlineColor());

    Element text = element.addElement(TAG_TEXT);
    String[] textLines = properties.getTextLines();
    // One line element per entry keeps the array order, which restoreTextProperties reads back by
    // position.
    for (int i = 0; i < textLines.length; i++) {
      text.addElement(TAG_LINE).addAttribute(ATTRIB_CONTENT, textLines[i]);
    }

    MMLUtilities.appendAnchorElement(element, TAG_ANCHOR, properties.getAnchor());

    // Leaving the attribute out when the height is undefined is what lets the reader tell the two
    // cases apart.
    if (properties.isWorldTextHeightDefined()) {
      element.addAttribute(ATTRIB_WORLD_TEXT_HEIGHT,
          String.valueOf(properties.getWorldTextHeight()));
    }

    // Rotation is written on every call, while the reader still accepts its absence by defaulting
    // to 0.0.
    ElementUtilities.addAttribute(element, ATTRIB_ROTATION, properties.getRotation());
  }
}
