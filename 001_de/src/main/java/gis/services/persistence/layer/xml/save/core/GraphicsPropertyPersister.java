/*
 * Converts the graphics properties of sketch objects to and from dom4j XML elements. Reading
 * dispatches on the SketchObjectType through a local visitor to one restore method per shape kind.
 * Line and polyline share one format, and rectangle, polygon and oval share another. Writing
 * dispatches on the runtime properties class through ISketchGraphicsPropertiesVisitor to the
 * matching serialize method. Both directions rely on the same tag and attribute constants and the
 * same nesting, so any change to a writer must be mirrored in its restore counterpart. Helpers for
 * stroke, border and the optional image file path are shared by the shape kinds that have them,
 * and line decorations are mapped through LineDecorationPersister.
 */
package gis.services.persistence.layer.xml.save.core;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.core.resolve.IStringResolver;
import de.gallanix.cadenza.core.resolve.ResolveException;
import de.gallanix.cadenza.core.resources.UnresolvedPath;
import de.gallanix.cadenza.core.resources.UrlResource;
import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.gis.gisterm.map.layer.feature.FillSignatureType;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.object.ISketchObjectTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.sketch.object.SketchObjectType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.IBorderedGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.IImagedGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ILineDefiningGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ISketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ISketchGraphicsPropertiesVisitor;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.ImageSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.SurfaceSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.TextSketchGraphicsProperties;
import de.gallanix.lib.image.ImageResolution;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import gis.services.mml.MMLUtilities;
import gis.services.mml.styles.FillStylePersister;
import gis.services.mml.styles.PointSignatureTypePersister;
import gis.services.mml.symbols.LineStylePersister;

import java.net.MalformedURLException;
import java.net.URL;

import org.dom4j.Element;

/**
 * Instances hold no per-call state beyond the decoration mapper, so one instance can serve any
 * number of reads and writes in sequence.
 */
public class GraphicsPropertyPersister {

  private static final String ATTRIB_PATH = "path";
  private static final String ATTRIB_PRINT_NAME = "printName";
  private static final String ATTRIB_CONTENT = "content";
  private static final String ATTRIB_NUMERIC_VALUE = "numericValue";
  private static final String ATTRIB_ANGLE = "angle";
  private static final String ATTRIB_END = "end";
  private static final String ATTRIB_IS_FILLED = "isFilled";
  private static final String ATTRIB_IS_PAINTED = "isPainted";
  private static final String ATTRIB_IS_VISIBLE = "isVisible";
  private static final String ATTRIB_RESOLUTION = "resolution";
  private static final String ATTRIB_START = "start";
  private static final String ATTRIB_STYLE = "style";
  private static final String ATTRIB_SYMBOL = "symbol";
  private static final String ATTRIB_WIDTH = "width";
  /**
   * Unlike most values, this attribute and the rotation attribute sit directly on the element
   * passed in rather than on a child element.
   */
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
   * Writers always emit this element for lines and surfaces, but readers treat it as optional and
   * keep the constructor default when it is absent.
   */
  private static final String TAG_SIGNATURE_TYPE = "signatureType";
  private static final String ATTRIB_TYPE = "type";

  /**
   * The decoration lookup table inside LineDecorationPersister is static, so this instance only
   * gives access to it.
   */
  private final LineDecorationPersister lineDecorationPersister = new LineDecorationPersister();

  /**
   * Reads the element using the format chosen by objectType, not by anything stored in the
   * element, so the caller must pass the same kind that was written. If accept calls none of the
   * visit methods, the null that properties starts with is returned.
   */
  public ISketchGraphicsProperties readGraphicsProperties(
      final Element element,
      final SketchObjectType objectType,
      final IStringResolver resourceResolver) throws XmlParseException {

    // Visitor methods cannot throw checked exceptions, so a parse failure is kept and rethrown afterwards
    class RestoreVisitor implements ISketchObjectTypeVisitor {
      /**
       * Stays null when the restore method throws, because the assignment never happens; in that
       * case exception is set instead.
       */
      public ISketchGraphicsProperties properties;
      public XmlParseException exception;

      @Override
      public void visitText(SketchObjectType type) {
        try {
          properties = restoreTextProperties(element);
        }
        catch (XmlParseException e) {
          exception = e;
        }
      }

      @Override
      public void visitImage(SketchObjectType type) {
        try {
          properties = restoreImageProperties(element, resourceResolver);
        }
        catch (XmlParseException e) {
          exception = e;
        }
      }

      /**
       * Line and polyline share one stored format, so both go through readLineProperties.
       */
      @Override
      public void visitLine(SketchObjectType type) {
        readLineProperties();
      }

      @Override
      public void visitPolyline(SketchObjectType type) {
        readLineProperties();
      }

      /**
       * Rectangle, polygon and oval all use the surface format.
       */
      @Override
      public void visitRectangle(SketchObjectType type) {
        readSurfaceProperties();
      }

      @Override
      public void visitPoint(SketchObjectType type) {
        try {
          properties = restorePointProperties(element);
        }
        catch (XmlParseException e) {
          exception = e;
        }
      }

      @Override
      public void visitPolygon(SketchObjectType type) {
        readSurfaceProperties();
      }

      @Override
      public void visitOval(SketchObjectType type) {
        readSurfaceProperties();
      }

      private void readLineProperties() {
        try {
          properties = restoreLineProperties(element);
        }
        catch (XmlParseException e) {
          exception = e;
        }
      }

      private void readSurfaceProperties() {
        try {
          properties = restoreSurfaceProperties(element);
        }
        catch (XmlParseException e) {
          exception = e;
        }
      }

    }

    final RestoreVisitor visitor = new RestoreVisitor();
    objectType.accept(visitor);
    // Checked before returning so that a failed restore surfaces as the original
    // XmlParseException, with its message, instead of as a null result.
    if (visitor.exception != null) {
      throw visitor.exception;
    }

    return visitor.properties;
  }

  /**
   * The url child is required: dom4j's element returns null when it is missing, and getText then
   * fails with a NullPointerException rather than an XmlParseException.
   */
  private ImageSketchGraphicsProperties restoreImageProperties(
      final Element element,
      final IStringResolver resourceResolver) throws XmlParseException {
    final String unresolvedUrl = element.element(TAG_URL).getText();
    final String resolvedUrl;
    try {
      // The stored string is resolved through the caller's resolver, but the unresolved form is
      // kept in the UnresolvedPath. That way serializeImageProperties writes back the string that
      // was read, not the resolved URL.
      resolvedUrl = resourceResolver.resolve(unresolvedUrl);
    }
    catch (final ResolveException e) {
      throw new XmlParseException("Unable to resove url " + unresolvedUrl, e);
    }
    try {
      final URL url = new URL(resolvedUrl);
      return new ImageSketchGraphicsProperties(
          new UrlResource(url, new UnresolvedPath(unresolvedUrl)));
    }
    catch (final MalformedURLException e) {
      // Only the message of the MalformedURLException is kept; the exception itself is not passed
      // on as a cause.
      throw new XmlParseException(e.getMessage());
    }
  }

  /**
   * The foreground color, line decorations and stroke children are dereferenced without checks, so
   * each is required in practice. Only signatureType is optional here.
   */
  private LineSketchGraphicsProperties restoreLineProperties(
      final Element element) throws XmlParseException {
    final LineSketchGraphicsProperties properties = new LineSketchGraphicsProperties();
    final Element signatureTypeElement = element.element(TAG_SIGNATURE_TYPE);
    if (signatureTypeElement != null) {
      final String signatureTypeString = ElementUtilities.getRequiredStringAttributeValue(
          signatureTypeElement,
          ATTRIB_TYPE);
      properties.setLineSignatureType(LineSignatureType.getByPersistenceKey(signatureTypeString));
    }
    properties.setForegroundColor(ColorAttribute.restore(element.element(TAG_FOREGROUND_COLOR)));
    final Element lineDecorationElement = element.element(TAG_LINE_DECORATIONS);
    // A missing start or end attribute yields null. The decoration lookup then matches nothing and
    // throws IllegalArgumentException with the message "Unsupported decoration type null".
    final String startLineDecorationValue = lineDecorationElement.attributeValue(ATTRIB_START);
    properties.setLineStartDecoration(lineDecorationPersister
        .getByPersistenceString(startLineDecorationValue));
    final String endLineDecorationValue = lineDecorationElement.attributeValue(ATTRIB_END);
    properties.setLineEndDecoration(lineDecorationPersister
        .getByPersistenceString(endLineDecorationValue));

    restoreStroke(element, properties);
    restoreImagedProperties(element, properties);
    return properties;
  }

  /**
   * In the point format, the stroke sits inside the border element and carries only a width. This
   * matches serializePointProperties, which writes it there instead of through saveStroke.
   */
  private PointSketchGraphicsProperties restorePointProperties(
      final Element element) throws XmlParseException {
    final PointSketchGraphicsProperties properties = new PointSketchGraphicsProperties();
    final Element borderElement = loadBorder(element, properties, true);
    final Element strokeElement = borderElement.element(TAG_STROKE);
    properties.setLineWidth(ElementUtilities.getRequiredIntAttributeValue(
        strokeElement,
        ATTRIB_WIDTH));
    final Element characterElement = element.element(TAG_CHARACTER);
    // The symbol is stored as its numeric code, and the int is cast to char. The cast keeps only
    // the low 16 bits, so for example 65 gives 'A'.
    properties.setCharacter((char) ElementUtilities
        .getRequiredIntAttributeValue(characterElement, ATTRIB_NUMERIC_VALUE));
    properties.setCharacterAngle(ElementUtilities.getRequiredIntAttributeValue(
        characterElement,
        ATTRIB_ANGLE));
    properties.setFont(FontAttribute.restoreFont(characterElement.element(TAG_FONT)));
    final Element foregroundElement = element.element(TAG_FOREGROUND);
    // Defaults to filled when the attribute is absent, although the writer always emits it.
    properties.setFilled(ElementUtilities.getBooleanAttributeValue(
        foregroundElement,
        ATTRIB_IS_FILLED,
        true));
    properties.setForegroundColor(ColorAttribute.restore(foregroundElement
        .element(TAG_FOREGROUND_COLOR)));
    final String symbolValue = element.element(TAG_SIGNATURE).attributeValue(ATTRIB_SYMBOL);
    properties.setPointSignatureType(PointSignatureTypePersister.restoreByKey(symbolValue));

    restoreImagedProperties(element, properties);
    return properties;
  }

  /**
   * Leaves the properties unchanged when no image element exists, which matches the writer
   * omitting it for a null file path. When the element is present, path and printName are required
   * and a missing resolution falls back to the screen DPI.
   */
  private void restoreImagedProperties(
      final Element element,
      final IImagedGraphicsProperties properties) throws XmlParseException {
    final Element imageElement = element.element(TAG_IMAGE);
    if (imageElement != null) {
      final Element filePathElement = imageElement.element(TAG_FILE_PATH);
      final String filePath = ElementUtilities.getRequiredStringAttributeValue(
          filePathElement,
          ATTRIB_PATH);
      final String printName = ElementUtilities.getRequiredStringAttributeValue(
          filePathElement,
          ATTRIB_PRINT_NAME);
      properties.setImageFilePath(new PrintNamedFilePath(filePath, printName));
      final int imageResolution = ElementUtilities
          .getIntAttributeValue(filePathElement, ATTRIB_RESOLUTION,
              ImageResolution.SCREEN.getDpi());
      properties.setImageResolution(imageResolution);
    }
  }

  /**
   * A missing width attribute gives a width of 1. A missing style attribute passes null on to
   * LineStylePersister.
   */
  private void restoreStroke(
      final Element element,
      final ILineDefiningGraphicsProperties properties) {
    final Element strokeElement = element.element(TAG_STROKE);
    final String lineStyleValue = strokeElement.attributeValue(ATTRIB_STYLE);
    properties.setLineStyle(LineStylePersister.getFromPersistenceString(lineStyleValue));
    properties.setLineWidth(ElementUtilities.getIntAttributeValue(
        strokeElement,
        ATTRIB_WIDTH,
        1));
  }

  /**
   * The border is read with isPainted defaulting to true. The fill style is read from element text
   * rather than from an attribute, as serializeSurfaceProperties writes it.
   */
  private SurfaceSketchGraphicsProperties restoreSurfaceProperties(
      final Element element) throws XmlParseException {
    final SurfaceSketchGraphicsProperties properties = new SurfaceSketchGraphicsProperties();
    final Element signatureTypeElement = element.element(TAG_SIGNATURE_TYPE);
    if (signatureTypeElement != null) {
      final String signatureTypeString = ElementUtilities.getRequiredStringAttributeValue(
          signatureTypeElement,
          ATTRIB_TYPE);
      properties.setFillSignatureType(FillSignatureType.getByPersistenceKey(signatureTypeString));
    }
    properties.setBackgroundColor(ColorAttribute.restore(element.element(TAG_BACKGROUND_COLOR)));
    loadBorder(element, properties, true);
    properties.setFillStyle(FillStylePersister.restoreByKey(element.elementText(TAG_FILL_STYLE)));
    properties.setForegroundColor(ColorAttribute
        .restore(element.element(TAG_FOREGROUND_COLOR)));

    restoreStroke(element, properties);
    restoreImagedProperties(element, properties);
    return properties;
  }

  /**
   * Returns the border element so that restorePointProperties can read the stroke nested inside
   * it. Both callers pass true as the default for isPainted.
   */
  private Element loadBorder(
      final Element element,
      final IBorderedGraphicsProperties properties,
      final boolean isPaintedDefault) throws XmlParseException {
    final Element borderElement = element.element(TAG_BORDER);
    properties.setBorderColor(ColorAttribute
        .restore(borderElement.element(TAG_BORDER_COLOR)));
    properties.setBorderPainted(ElementUtilities.getBooleanAttributeValue(
        borderElement,
        ATTRIB_IS_PAINTED,
        isPaintedDefault));
    return borderElement;
  }

  /**
   * This is stricter than the other readers: font, foreground color, outline with its color and
   * visibility, text and anchor are all fetched through getRequired* helpers.
   */
  private TextSketchGraphicsProperties restoreTextProperties(
      final Element element) throws XmlParseException {
    final TextSketchGraphicsProperties properties = new TextSketchGraphicsProperties();
    properties.setFont(FontAttribute.restoreFont(ElementUtilities.getRequiredElement(
        element,
        TAG_FONT)));
    properties.setForegroundColor(ColorAttribute.restore(ElementUtilities.getRequiredElement(
        element,
        TAG_FOREGROUND_COLOR)));
    final Element outlineElement = ElementUtilities.getRequiredElement(element, TAG_OUTLINE);
    properties.setOutlineColor(ColorAttribute.restore(ElementUtilities.getRequiredElement(
        outlineElement,
        TAG_OUTLINE_COLOR)));
    properties.setOutlineVisible(ElementUtilities.getRequiredBooleanAttributeValue(
        outlineElement,
        ATTRIB_IS_VISIBLE));
    final Element textElement = ElementUtilities.getRequiredElement(element, TAG_TEXT);
    final Element[] textLineElements = ElementUtilities.getElements(textElement, TAG_LINE);
    final String[] textLines = new String[textLineElements.length];
    // Keeps the document order of the line children. An empty text element gives a zero-length
    // array, and a line without a content attribute gives a null entry.
    for (int lineIndex = 0; lineIndex < textLineElements.length; lineIndex++) {
      final Element lineElement = textLineElements[lineIndex];
      textLines[lineIndex] = lineElement.attributeValue(ATTRIB_CONTENT);
    }
    properties.setTextLines(textLines);
    final String anchorValue = ElementUtilities.getRequiredTextElementValue(
        element,
        TAG_ANCHOR);
    properties.setAnchor(MMLUtilities.parseLabelAnchor(anchorValue));
    properties.setRotation(ElementUtilities.getDoubleAttributeValue(
        element,
        ATTRIB_ROTATION,
        0.0));
    // World text height is set only when the attribute exists, mirroring the writer, which emits
    // it only when it is defined. An undefined height therefore stays undefined after a save and
    // reload.
    if (element.attribute(ATTRIB_WORLD_TEXT_HEIGHT) != null) {
      properties.setWorldTextHeight(ElementUtilities.getRequiredDoubleAttributeValue(
          element,
          ATTRIB_WORLD_TEXT_HEIGHT));
    }
    return properties;
  }

  /**
   * Appends children to the given element without clearing it. If the element already holds
   * matching tags, the reader's element(name) lookups return the first one, not the newly written
   * one.
   */
  public void writeGraphicsProperties(
      final Element element,
      final ISketchGraphicsProperties graphicsProperties) {
    graphicsProperties
        .accept(new ISketchGraphicsPropertiesVisitor() {
          @Override
          public void visitImageProperties(final ImageSketchGraphicsProperties properties) {
            serializeImageProperties(element, properties);
          }

          @Override
          public void visitLineProperties(final LineSketchGraphicsProperties properties) {
            serializeLineProperties(element, properties);
          }

          @Override
          public void visitPointProperties(final PointSketchGraphicsProperties properties) {
            serializePointProperties(element, properties);
          }

          @Override
          public void visitSurfaceProperties(final SurfaceSketchGraphicsProperties properties) {
            serializeSurfaceProperties(element, properties);
          }

          @Override
          public void visitTextProperties(final TextSketchGraphicsProperties properties) {
            serializeTextProperties(element, properties);
          }
        });
  }

  /**
   * Writes both style and width, whereas restoreStroke falls back to width 1 when the width is
   * absent.
   */
  private void saveStroke(
      final Element element,
      final ILineDefiningGraphicsProperties properties) {
    final Element strokeElement = element.addElement(TAG_STROKE);
    strokeElement.addAttribute(ATTRIB_STYLE, LineStylePersister.getPersistenceString(properties
        .getLineStyle()));
    ElementUtilities.addAttribute(strokeElement, ATTRIB_WIDTH, properties.getLineWidth());
  }

  private void serializeImageProperties(
      final Element element,
      final ImageSketchGraphicsProperties properties) {
    // Stores the unresolved path so that the next read resolves it again through the resolver.
    element.addElement(TAG_URL).addText(properties.getUrlResource().getUnresolvedPath().getPathString());
  }

  private void serializeLineProperties(
      final Element element,
      final LineSketchGraphicsProperties properties) {
    element.addElement(TAG_SIGNATURE_TYPE).addAttribute(
        ATTRIB_TYPE,
        properties.getLineSignatureType().getPersistenceKey());
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    saveStroke(element, properties);
    // Always written, because restoreLineProperties dereferences this element without a null
    // check.
    final Element decorationsElement = element.addElement(TAG_LINE_DECORATIONS);
    decorationsElement.addAttribute(ATTRIB_START, lineDecorationPersister
        .getPersistenceString(properties.getLineStartDecoration()));
    decorationsElement.addAttribute(ATTRIB_END, lineDecorationPersister
        .getPersistenceString(properties.getLineEndDecoration()));

    serializeImagedProperties(element, properties);
  }

  private void serializePointProperties(
      final Element element,
      final PointSketchGraphicsProperties properties) {
    final Element borderElement = saveBorder(element, properties);
    // This point-only stroke holds just the width, with no style, because restorePointProperties
    // reads only the width from it.
    final Element strokeElement = borderElement.addElement(TAG_STROKE);
    ElementUtilities.addAttribute(strokeElement, ATTRIB_WIDTH, properties.getLineWidth());
    final Element characterElement = element.addElement(TAG_CHARACTER);
    // The reader parses this attribute as an int and casts it back to char, so it has to hold the
    // numeric code.
    ElementUtilities.addAttribute(
        characterElement,
        ATTRIB_NUMERIC_VALUE,
        properties.getCharacter());
    ElementUtilities.addAttribute(characterElement, ATTRIB_ANGLE, properties.getCharacterAngle());
    FontAttribute.add(characterElement, TAG_FONT, properties.getFont());
    final Element foregroundElement = element.addElement(TAG_FOREGROUND);
    ElementUtilities.addAttribute(foregroundElement, ATTRIB_IS_FILLED, properties.isFilled());
    ColorAttribute.add(foregroundElement, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    element
        .addElement(TAG_SIGNATURE)
        .addAttribute(
            ATTRIB_SYMBOL,
            PointSignatureTypePersister.getPersistenceKey(properties.getPointSignatureType()));

    serializeImagedProperties(element, properties);
  }

  private void serializeSurfaceProperties(
      final Element element,
      final SurfaceSketchGraphicsProperties properties) {
    element.addElement(TAG_SIGNATURE_TYPE).addAttribute(
        ATTRIB_TYPE,
        properties.getFillSignatureType().getPersistenceKey());
    ColorAttribute.add(element, TAG_BACKGROUND_COLOR, properties.getBackgroundColor());
    saveBorder(element, properties);
    // The fill style key is written as element text to match elementText in
    // restoreSurfaceProperties.
    element.addElement(TAG_FILL_STYLE).addText(
        FillStylePersister.getPersistenceKey(properties.getFillStyle()));
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    saveStroke(element, properties);

    serializeImagedProperties(element, properties);
  }

  /**
   * Returns the border element so that the point writer can nest its stroke inside it.
   */
  private Element saveBorder(
      final Element element,
      final IBorderedGraphicsProperties properties) {
    final Element borderElement = element.addElement(TAG_BORDER);
    ColorAttribute.add(borderElement, TAG_BORDER_COLOR, properties.getBorderColor());
    ElementUtilities.addAttribute(borderElement, ATTRIB_IS_PAINTED, properties.isBorderPainted());
    return borderElement;
  }

  private void serializeImagedProperties(
      final Element element,
      final IImagedGraphicsProperties properties) {
    final IPrintNamedFilePath imageFilePath = properties.getImageFilePath();
    // The image subtree is omitted entirely for a null path. On reading, a missing image element
    // then leaves the file path at its default.
    if (imageFilePath != null) {
      final Element filePathElement = element.addElement(TAG_IMAGE).addElement(TAG_FILE_PATH);
      filePathElement.addAttribute(ATTRIB_PATH, imageFilePath.getFilePath());
      filePathElement.addAttribute(ATTRIB_PRINT_NAME, imageFilePath.getPrintName());
      ElementUtilities.addAttribute(filePathElement, ATTRIB_RESOLUTION, properties
          .getImageResolution());
    }
  }

  private void serializeTextProperties(
      final Element element,
      final TextSketchGraphicsProperties properties) {
    FontAttribute.add(element, TAG_FONT, properties.getFont());
    ColorAttribute.add(element, TAG_FOREGROUND_COLOR, properties.getForegroundColor());
    final Element outlineElement = element.addElement(TAG_OUTLINE);
    ElementUtilities.addAttribute(outlineElement, ATTRIB_IS_VISIBLE, properties
        .isOutlineVisible());
    ColorAttribute.add(outlineElement, TAG_OUTLINE_COLOR, properties.getOutlineColor());
    final Element textElement = element.addElement(TAG_TEXT);
    final String[] textLines = properties.getTextLines();
    // Writes one line child per array entry, in order, which restoreTextProperties reads back in
    // the same order.
    for (final String textLine : textLines) {
      textElement.addElement(TAG_LINE).addAttribute(ATTRIB_CONTENT, textLine);
    }
    MMLUtilities.appendAnchorElement(element, TAG_ANCHOR, properties.getAnchor());
    // Written with String.valueOf, so for example 12.5 becomes "12.5" and is parsed back by
    // getRequiredDoubleAttributeValue.
    if (properties.isWorldTextHeightDefined()) {
      element.addAttribute(ATTRIB_WORLD_TEXT_HEIGHT, String.valueOf(properties
              .getWorldTextHeight()));
    }
    // Rotation is always written; the reader falls back to 0.0 only for elements that lack it.
    ElementUtilities.addAttribute(element, ATTRIB_ROTATION, properties.getRotation());
  }
}
