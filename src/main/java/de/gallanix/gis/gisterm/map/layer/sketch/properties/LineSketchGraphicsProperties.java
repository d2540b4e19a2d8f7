/*
 * Holds the appearance of a sketched line on top of what the imaged superclass keeps: width,
 * style, start and end decorations, foreground colour and a signature type. createLineProperties
 * reads a graphics context into a new instance, and updateGraphicsContext writes the same five
 * context values back, so the two form a round trip. Every setter stores a value and fires a
 * change event only when it differs from the current one, so listeners react only to real edits.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IForegroundColorProperties;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public final class LineSketchGraphicsProperties extends AbstractImagedSketchGraphicsProperties
                                               implements ILineDefiningGraphicsProperties,
                                                         IForegroundColorProperties {

  public static LineSketchGraphicsProperties createLineProperties(IGraphicsContext graphicsContext) {
    LineSketchGraphicsProperties properties = new LineSketchGraphicsProperties();
    properties.setLineWidth(graphicsContext.getLineWidth());
    properties.setLineStyle(graphicsContext.getLineStyle());
    properties.setLineStartDecoration(graphicsContext.getLineStartDecoration());
    properties.setLineEndDecoration(graphicsContext.getLineEndDecoration());
    properties.setForegroundColor(graphicsContext.getForegroundColor());
    return properties;
  }

  /**
   * Defaults for a new instance: a solid black line one unit wide with no decorations and the
   * normal signature type.
   */
  private Color foregroundColor = Color.BLACK;
  private LineDecoration lineEndDecoration = LineDecoration.NONE;
  private LineDecoration lineStartDecoration = LineDecoration.NONE;
  private LineStyle lineStyle = LineStyle.SOLID;
  private int lineWidth = 1;
  private LineSignatureType lineSignatureType = LineSignatureType.NORMAL;

  public LineSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.LINE);
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitLineProperties(this);
  }

  /**
   * Copies the six fields of this class from other through the setters, so only fields that differ
   * fire change events, and an equal source fires none for them. The superclass state is passed on
   * through adoptImagedGraphicsProperties.
   */
  public void adopt(LineSketchGraphicsProperties other) {
    setForegroundColor(other.getForegroundColor());
    setLineEndDecoration(other.getLineEndDecoration());
    setLineStartDecoration(other.getLineStartDecoration());
    setLineStyle(other.getLineStyle());
    setLineWidth(other.getLineWidth());
    adoptImagedGraphicsProperties(other);
    setLineSignatureType(other.getLineSignatureType());
  }

  public LineSignatureType getLineSignatureType() {
    return lineSignatureType;
  }

  /**
   * All setters in this class follow one pattern. The argument goes through Ensure first, an
   * unchanged value returns early without an event, and otherwise the field is replaced and
   * fireChangeEvent notifies listeners.
   */
  public void setLineSignatureType(LineSignatureType lineSignatureType) {
    Ensure.ensureArgumentNotNull(lineSignatureType);
    if (this.lineSignatureType.equals(lineSignatureType)) {
      return;
    }
    this.lineSignatureType = lineSignatureType;
    fireChangeEvent();
  }

  /**
   * Compares the two objects field by field through reflection. hashCode uses only width and
   * foreground colour, which equal objects share, so the two stay consistent.
   */
  @Override
  public boolean equals(Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public Color getForegroundColor() {
    return foregroundColor;
  }

  public LineDecoration getLineEndDecoration() {
    return lineEndDecoration;
  }

  public LineDecoration getLineStartDecoration() {
    return lineStartDecoration;
  }

  @Override
  public LineStyle getLineStyle() {
    return lineStyle;
  }

  @Override
  public int getLineWidth() {
    return lineWidth;
  }

  /**
   * Example with the defaults: Color.BLACK hashes to its ARGB value 0xFF000000, which is
   * -16777216, so the result is 1 + 7 * -16777216 = -117440511.
   */
  @Override
  public int hashCode() {
    return lineWidth + 7 * getForegroundColor().hashCode();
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

  public void setLineEndDecoration(LineDecoration lineEndDecoration) {
    Ensure.ensureNotNull(lineEndDecoration);
    if (this.lineEndDecoration.equals(lineEndDecoration)) {
      return;
    }
    this.lineEndDecoration = lineEndDecoration;
    fireChangeEvent();
  }

  public void setLineStartDecoration(LineDecoration lineStartDecoration) {
    Ensure.ensureNotNull(lineStartDecoration);
    if (this.lineStartDecoration.equals(lineStartDecoration)) {
      return;
    }
    this.lineStartDecoration = lineStartDecoration;
    fireChangeEvent();
  }

  @Override
  public void setLineStyle(LineStyle lineStyle) {
    Ensure.ensureNotNull(lineStyle);
    if (this.lineStyle.equals(lineStyle)) {
      return;
    }
    this.lineStyle = lineStyle;
    fireChangeEvent();
  }

  /**
   * There is no range check: zero or negative widths are stored and passed on to the graphics
   * context as they are.
   */
  @Override
  public void setLineWidth(int lineWidth) {
    if (this.lineWidth == lineWidth) {
      return;
    }
    this.lineWidth = lineWidth;
    fireChangeEvent();
  }

  /**
   * Writes the same five values that createLineProperties reads, in the same order.
   */
  @Override
  public void updateGraphicsContext(IGraphicsContext graphicsContext) {
    graphicsContext.setLineWidth(getLineWidth());
    graphicsContext.setLineStyle(getLineStyle());
    graphicsContext.setLineStartDecoration(getLineStartDecoration());
    graphicsContext.setLineEndDecoration(getLineEndDecoration());
    graphicsContext.setForegroundColor(getForegroundColor());
  }
}
