/*
 * Holds the drawing settings for a point sketch and carries them to and from an IGraphicsContext.
 * createPointProperties reads a context into a new instance, updateGraphicsContext writes an
 * instance back into a context, and adopt copies one instance into another. Every setter compares
 * the new value with the current one and calls fireChangeEvent only when it differs, so listeners
 * see one event per real change. The image path and resolution are kept by the imaged base class
 * and are handled there through adoptImagedGraphicsProperties and the image getters and setters.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IForegroundColorProperties;

import gis.gisterm.gcore.GraphicsConstants;
import gis.gisterm.gcore.PointSignature;

import java.awt.Color;
import java.awt.Font;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Mutable point style whose fields all start with non-null defaults, so getters never return null
 * unless a subclass or reflection changes that.
 */
public class PointSketchGraphicsProperties extends AbstractImagedSketchGraphicsProperties
    implements
      IBorderedGraphicsProperties,
      IForegroundColorProperties {

  /**
   * Defaults used until a setter or adopt replaces them: black border, orange foreground, circle
   * signature, line width 1, solid line style.
   */
  private Color borderColor = Color.BLACK;
  private boolean borderPainted = true;
  /**
   * Starts as the char value 0 because it has no initializer; createPointProperties fills it from
   * the context's marker ID.
   */
  private char character;
  private int characterAngle = 0;
  private boolean filled = true;
  private Font font = GraphicsConstants.DEFAULT_FONT;
  private Color foregroundColor = Color.ORANGE;
  private int lineWidth = 1;
  private PointSignatureType pointSignatureType = PointSignatureType.CIRCLE;
  /**
   * The library's default signature size is cast to int, so any fractional part is dropped.
   */
  private int signatureSize = (int) PointSignature
      .getDefaultPointSignatureSize();
  private LineStyle lineStyle = LineStyle.SOLID;

  public PointSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.POINT);
  }

  /**
   * Builds a new instance from the context's point settings. Each setter call may fire a change
   * event, but the instance is new, so no listener can be registered on it yet.
   */
  public static final PointSketchGraphicsProperties createPointProperties(
      IGraphicsContext gc) {
    PointSketchGraphicsProperties properties = new PointSketchGraphicsProperties();
    properties.setPointSignatureType(gc.getPointSignatureType());
    int size;
    // The size source depends on the signature kind: a character signature takes the font's point
    // size, for example 12 for a 12 pt font, while every other kind takes the context's marker
    // size.
    if (gc.getPointSignatureType() == PointSignatureType.CHARACTER) {
      size = gc.getFont().getSize();
    }
    else {
      size = gc.getMarkerSize();
    }
    properties.setSignatureSize(size);
    properties.setBorderColor(gc.getBorderColor());
    properties.setForegroundColor(gc.getForegroundColor());

    properties.setImageFilePath(gc.getImageFilePath());
    properties.setImageResolution(gc.getImageResolution());

    // The marker ID is an int; the narrowing cast keeps only its low 16 bits as the character
    // code.
    properties.setCharacter((char) gc.getMarkerID());
    properties.setFont(gc.getFont());
    properties.setLineWidth(gc.getLineWidth());
    // The context's marker angle becomes the character angle; updateGraphicsContext writes it back
    // the same way.
    properties.setCharacterAngle(gc.getMarkerAngle());
    properties.setBorderPainted(gc.getBorder());
    properties.setLineStyle(gc.getLineStyle());
    return properties;
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitPointProperties(this);
  }

  /**
   * Copies every setting of the given instance, starting with the image settings from the base
   * class. Each setter fires its own event only if its value differs, so adopting an identical
   * instance fires none.
   */
  public void adopt(PointSketchGraphicsProperties properties) {
    adoptImagedGraphicsProperties(properties);
    setBorderColor(properties.getBorderColor());
    setBorderPainted(properties.isBorderPainted());
    setCharacter(properties.getCharacter());
    setCharacterAngle(properties.getCharacterAngle());
    setFilled(properties.isFilled());
    setFont(properties.getFont());
    setForegroundColor(properties.getForegroundColor());
    setLineWidth(properties.getLineWidth());
    setLineStyle(properties.getLineStyle());
    setPointSignatureType(properties.getPointSignatureType());
    setSignatureSize(properties.getSignatureSize());
  }

  /**
   * Compares field by field through reflection; hashCode uses only some of those fields, so equal
   * instances still get equal hash codes.
   */
  @Override
  public boolean equals(Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public Color getBorderColor() {
    return borderColor;
  }

  public char getCharacter() {
    return character;
  }

  public int getCharacterAngle() {
    return characterAngle;
  }

  public Font getFont() {
    return font;
  }

  @Override
  public Color getForegroundColor() {
    return foregroundColor;
  }

  @Override
  public int getLineWidth() {
    return lineWidth;
  }

  public PointSignatureType getPointSignatureType() {
    return pointSignatureType;
  }

  public int getSignatureSize() {
    return signatureSize;
  }

  /**
   * Mixes three fields with small multipliers: the foreground color's hash, plus three times the
   * signature type's hash, plus seven times the line width, so a width of 2 adds 14.
   */
  @Override
  public int hashCode() {
    return foregroundColor.hashCode() + 3 * pointSignatureType.hashCode() + 7
        * getLineWidth();
  }

  @Override
  public boolean isBorderPainted() {
    return borderPainted;
  }

  public boolean isFilled() {
    return filled;
  }

  @Override
  public void setBorderColor(Color borderColor) {
    // A null color is rejected before the comparison below, which would otherwise fail on equals.
    Ensure.ensureArgumentNotNull(borderColor);
    if (this.borderColor.equals(borderColor)) {
      return;
    }
    this.borderColor = borderColor;
    fireChangeEvent();
  }

  @Override
  public void setBorderPainted(boolean borderPainted) {
    if (this.borderPainted == borderPainted) {
      return;
    }
    this.borderPainted = borderPainted;
    fireChangeEvent();
  }

  public void setCharacter(char character) {
    if (this.character == character) {
      return;
    }
    this.character = character;
    fireChangeEvent();
  }

  public void setCharacterAngle(int characterAngle) {
    if (this.characterAngle == characterAngle) {
      return;
    }
    this.characterAngle = characterAngle;
    fireChangeEvent();
  }

  public void setFilled(boolean fill) {
    if (this.filled == fill) {
      return;
    }
    this.filled = fill;
    fireChangeEvent();
  }

  public void setFont(Font font) {
    // Fonts are compared with equals, so a distinct Font object describing the same font fires no
    // event.
    Ensure.ensureArgumentNotNull(font);
    if (this.font.equals(font)) {
      return;
    }
    this.font = font;
    fireChangeEvent();
  }

  @Override
  public void setForegroundColor(Color foregroundColor) {
    Ensure.ensureArgumentNotNull(foregroundColor);
    if (this.foregroundColor.equals(foregroundColor)) {
      return;
    }
    this.foregroundColor = foregroundColor;
    fireChangeEvent();
  }

  @Override
  public void setLineWidth(int lineWidth) {
    if (this.lineWidth == lineWidth) {
      return;
    }
    this.lineWidth = lineWidth;
    fireChangeEvent();
  }

  public void setPointSignatureType(PointSignatureType typeOfSignature) {
    // The null check runs first because the equality test below calls equals on the current type
    // with the argument.
    Ensure.ensureArgumentNotNull(typeOfSignature);
    if (this.pointSignatureType.equals(typeOfSignature)) {
      return;
    }
    this.pointSignatureType = typeOfSignature;
    fireChangeEvent();
  }

  public void setSignatureSize(int signatureSize) {
    if (this.signatureSize == signatureSize) {
      return;
    }
    this.signatureSize = signatureSize;
    fireChangeEvent();
  }

  /**
   * Mirrors createPointProperties in the other direction. The signature size always goes into the
   * marker size, even for character signatures, where createPointProperties read it from the font
   * size.
   */
  @Override
  public void updateGraphicsContext(IGraphicsContext gc) {
    gc.setPointSignatureType(getPointSignatureType());
    gc.setFont(getFont());
    gc.setMarkerSize(getSignatureSize());
    gc.setBorderColor(getBorderColor());
    gc.setForegroundColor(getForegroundColor());

    gc.setImageFilePath(getImageFilePath());
    gc.setImageResolution(getImageResolution());

    // The char widens back to an int marker ID, reversing the cast made in createPointProperties.
    gc.setMarkerID(getCharacter());
    gc.setLineWidth(getLineWidth());
    gc.setLineStyle(getLineStyle());
    gc.setMarkerAngle(getCharacterAngle());
    gc.setBorder(isBorderPainted());

  }

  @Override
  public void setLineStyle(LineStyle lineStyle) {
    Ensure.ensureArgumentNotNull(lineStyle);
    if (this.lineStyle == lineStyle) {
      return;
    }
    this.lineStyle = lineStyle;
    fireChangeEvent();
  }

  @Override
  public LineStyle getLineStyle() {
    return lineStyle;
  }
}
