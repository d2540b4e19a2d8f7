/*
 * Describes how a sketched point is drawn: signature type and size, marker character with its
 * angle and font, border, foreground colour, line width and style, and a fill flag.
 * createPointProperties builds an instance from a graphics context, and updateGraphicsContext
 * writes the values back, sending the signature size to the context's marker size. Each setter
 * fires a change event only when the new value differs, and adopt copies another instance through
 * those setters.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IForegroundColorProperties;

import gis.gisterm.gcore.GraphicsConstants;
import gis.gisterm.gcore.PointSignature;

import java.awt.Color;
import java.awt.Font;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.lang.builder.EqualsBuilder;

public class PointSketchGraphicsProperties extends AbstractImagedSketchGraphicsProperties
                                          implements IBorderedGraphicsProperties,
                                                    IForegroundColorProperties {

  /**
   * Builds a new instance by copying each context value through the setters; where the size comes
   * from depends on the context's point signature type.
   */
  public static final PointSketchGraphicsProperties createPointProperties(IGraphicsContext graphicsContext) {

    PointSketchGraphicsProperties properties = new PointSketchGraphicsProperties();
    properties.setPointSignatureType(graphicsContext.getPointSignatureType());
    int signatureSize;

    // Character signatures take their size from the font, all others from the marker size. For
    // example, a CHARACTER signature with a 12 point font gets size 12, whatever the context's
    // marker size is.
    if (graphicsContext.getPointSignatureType() == PointSignatureType.CHARACTER) {
      signatureSize = graphicsContext.getFont().getSize();
    } else {
      signatureSize = graphicsContext.getMarkerSize();
    }
    properties.setSignatureSize(signatureSize);
    properties.setBorderColor(graphicsContext.getBorderColor());
    properties.setForegroundColor(graphicsContext.getForegroundColor());
    properties.setImageFilePath(graphicsContext.getImageFilePath());
    // The marker ID is narrowed to char by the cast; for example, an ID of 65 becomes 'A'.
    properties.setCharacter((char) graphicsContext.getMarkerID());
    properties.setFont(graphicsContext.getFont());
    properties.setLineWidth(graphicsContext.getLineWidth());
    properties.setCharacterAngle(graphicsContext.getMarkerAngle());
    properties.setBorderPainted(graphicsContext.getBorder());
    properties.setLineStyle(graphicsContext.getLineStyle());
    return properties;
  }

  /**
   * Defaults for a new instance: a filled orange circle at the default signature size, with a
   * painted black border of width one and solid line style. The font is the default font, there is
   * no rotation, and the character starts at the char zero value.
   */
  private Color borderColor = Color.BLACK;
  private boolean borderPainted = true;
  private char character;
  private int characterAngle = 0;
  private boolean filled = true;
  private Font font = GraphicsConstants.DEFAULT_FONT;
  private Color foregroundColor = Color.ORANGE;
  private int lineWidth = 1;
  private PointSignatureType pointSignatureType = PointSignatureType.CIRCLE;
  private int signatureSize = (int) PointSignature.getDefaultPointSignatureSize();
  private LineStyle lineStyle = LineStyle.SOLID;

  public PointSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.POINT);
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitPointProperties(this);
  }

  /**
   * Copies every field declared here from other through the setters, so only differing values fire
   * change events, and adopting an equal instance fires none for these fields. The imaged
   * superclass state goes through adoptImagedGraphicsProperties, between the foreground colour and
   * the line width.
   */
  public void adopt(PointSketchGraphicsProperties other) {
    setBorderColor(other.getBorderColor());
    setBorderPainted(other.isBorderPainted());
    setCharacter(other.getCharacter());
    setCharacterAngle(other.getCharacterAngle());
    setFilled(other.isFilled());
    setFont(other.getFont());
    setForegroundColor(other.getForegroundColor());
    adoptImagedGraphicsProperties(other);
    setLineWidth(other.getLineWidth());
    setLineStyle(other.getLineStyle());
    setPointSignatureType(other.getPointSignatureType());
    setSignatureSize(other.getSignatureSize());
  }

  /**
   * Reflection compares the objects field by field. hashCode below mixes only foreground colour,
   * signature type and line width, all of which equal objects share.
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
   * The weights 1, 3 and 7 spread the three parts. Two instances that differ only in border or
   * font get the same hash, which is allowed because equals still tells them apart.
   */
  @Override
  public int hashCode() {
    return foregroundColor.hashCode() + 3 * pointSignatureType.hashCode() + 7 * getLineWidth();
  }

  public boolean isBorderPainted() {
    return borderPainted;
  }

  public boolean isFilled() {
    return filled;
  }

  /**
   * Every setter here follows one pattern: an unchanged value returns early with no event;
   * otherwise the field is replaced and fireChangeEvent notifies listeners. Object arguments go
   * through Ensure first.
   */
  @Override
  public void setBorderColor(Color borderColor) {
    Ensure.ensureArgumentNotNull(borderColor);
    if (this.borderColor.equals(borderColor)) {
      return;
    }
    this.borderColor = borderColor;
    fireChangeEvent();
  }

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

  public void setFilled(boolean filled) {
    if (this.filled == filled) {
      return;
    }
    this.filled = filled;
    fireChangeEvent();
  }

  public void setFont(Font font) {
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

  public void setLineWidth(int lineWidth) {
    if (this.lineWidth == lineWidth) {
      return;
    }
    this.lineWidth = lineWidth;
    fireChangeEvent();
  }

  public void setPointSignatureType(PointSignatureType pointSignatureType) {
    Ensure.ensureArgumentNotNull(pointSignatureType);
    if (this.pointSignatureType.equals(pointSignatureType)) {
      return;
    }
    this.pointSignatureType = pointSignatureType;
    fireChangeEvent();
  }

  /**
   * There is no range check. The size is stored as given and becomes the context's marker size in
   * updateGraphicsContext, even for character signatures.
   */
  public void setSignatureSize(int signatureSize) {
    if (this.signatureSize == signatureSize) {
      return;
    }
    this.signatureSize = signatureSize;
    fireChangeEvent();
  }

  /**
   * Mirrors createPointProperties except for the size: here the signature size always goes to
   * setMarkerSize. So a character signature read with a 12 point font writes 12 as the marker
   * size, and the font itself is written back unchanged.
   */
  @Override
  public void updateGraphicsContext(IGraphicsContext graphicsContext) {
    graphicsContext.setPointSignatureType(getPointSignatureType());
    graphicsContext.setFont(getFont());
    graphicsContext.setMarkerSize(getSignatureSize());
    graphicsContext.setBorderColor(getBorderColor());
    graphicsContext.setForegroundColor(getForegroundColor());
    graphicsContext.setImageFilePath(getImageFilePath());
    graphicsContext.setMarkerID(getCharacter());
    graphicsContext.setLineWidth(getLineWidth());
    graphicsContext.setLineStyle(getLineStyle());
    graphicsContext.setMarkerAngle(getCharacterAngle());
    graphicsContext.setBorder(isBorderPainted());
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
    return this.lineStyle;
  }
}
