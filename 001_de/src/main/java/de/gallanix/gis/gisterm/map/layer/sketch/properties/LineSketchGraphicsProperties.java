/*
 * Mutable set of line drawing attributes for sketches: foreground colour, start and end
 * decorations, style, width and signature type, plus an image path and resolution from the imaged
 * base. Each setter ignores a value equal to the current one; otherwise it stores the value and
 * fires a change event, so listeners hear only real changes. createLineProperties reads a graphics
 * context into a new instance, updateGraphicsContext writes the same eight values back, and adopt
 * copies them from another instance.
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
    implements ILineDefiningGraphicsProperties, IForegroundColorProperties {

  /**
   * These defaults describe a fresh instance: black, no decorations, solid, width 1 and a NORMAL
   * signature.
   */
  private Color foregroundColor = Color.BLACK;
  private LineDecoration lineEndDecoration = LineDecoration.NONE;
  private LineDecoration lineStartDecoration = LineDecoration.NONE;
  private LineStyle lineStyle = LineStyle.SOLID;
  private int lineWidth = 1;
  private LineSignatureType type = LineSignatureType.NORMAL;

  public LineSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.LINE);
  }

  /**
   * Each value goes through its setter and the setter's equality check, so context values that
   * match the defaults leave those fields as they are.
   */
  public static LineSketchGraphicsProperties createLineProperties(IGraphicsContext graphicsContext) {
    LineSketchGraphicsProperties result = new LineSketchGraphicsProperties();
    result.setLineSignatureType(graphicsContext.getLineSignatureType());
    result.setLineWidth(graphicsContext.getLineWidth());
    result.setLineStyle(graphicsContext.getLineStyle());
    result.setLineStartDecoration(graphicsContext.getLineStartDecoration());
    result.setLineEndDecoration(graphicsContext.getLineEndDecoration());
    result.setForegroundColor(graphicsContext.getForegroundColor());
    result.setImageFilePath(graphicsContext.getImageFilePath());
    result.setImageResolution(graphicsContext.getImageResolution());
    return result;
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitLineProperties(this);
  }

  /**
   * Image path and resolution come first through the base helper, then the line fields. Each
   * differing value fires its own event, so one adopt can notify listeners several times.
   */
  public void adopt(LineSketchGraphicsProperties properties) {
    adoptImagedGraphicsProperties(properties);
    setForegroundColor(properties.getForegroundColor());
    setLineEndDecoration(properties.getLineEndDecoration());
    setLineStartDecoration(properties.getLineStartDecoration());
    setLineSignatureType(properties.getLineSignatureType());
    setLineStyle(properties.getLineStyle());
    setLineWidth(properties.getLineWidth());
  }

  @Override
  public boolean equals(Object object) {
    // Compares the non-transient fields of this class and its superclasses by reflection, so two
    // instances are equal only when all of those fields match.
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

  @Override
  public int hashCode() {
    // Uses only width and colour. Equal objects always share both, so their hashes match. Width 2
    // with black (RGB int -16777216) gives 2 + 7 * -16777216 = -117440510.
    return lineWidth + 7 * getForegroundColor().hashCode();
  }

  /**
   * The colour starts as black, so equals is called on a non-null current value. The equality
   * check keeps repeated calls from firing duplicate events.
   */
  @Override
  public void setForegroundColor(Color color) {
    Ensure.ensureArgumentNotNull(color);
    if (foregroundColor.equals(color)) {
      return;
    }
    foregroundColor = color;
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

  @Override
  public void setLineWidth(int lineWidth) {
    if (this.lineWidth == lineWidth) {
      return;
    }
    this.lineWidth = lineWidth;
    fireChangeEvent();
  }

  @Override
  public void updateGraphicsContext(IGraphicsContext context) {
    context.setLineSignatureType(getLineSignatureType());
    context.setLineWidth(getLineWidth());
    context.setLineStyle(getLineStyle());
    context.setLineStartDecoration(getLineStartDecoration());
    context.setLineEndDecoration(getLineEndDecoration());
    context.setForegroundColor(getForegroundColor());
    context.setImageFilePath(getImageFilePath());
    context.setImageResolution(getImageResolution());
  }

  @Override
  public LineSignatureType getLineSignatureType() {
    return type;
  }

  /**
   * The signature type can be set only on this class, because ILineDefiningGraphicsProperties
   * exposes setters for style and width alone.
   */
  public void setLineSignatureType(LineSignatureType type) {
    Ensure.ensureNotNull(type);
    if (this.type.equals(type)) {
      return;
    }
    this.type = type;
    fireChangeEvent();
  }
}
