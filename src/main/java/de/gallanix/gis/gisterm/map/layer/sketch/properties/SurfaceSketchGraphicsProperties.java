/*
 * Describes how a sketched area is drawn: fill style, border colour and whether it is painted,
 * line width and style, and foreground and background colours. createSurfaceProperties reads these
 * from a graphics context and folds the context's fill flag into the fill style.
 * updateGraphicsContext writes them back and derives the flag from the style again. Unlike the
 * line and point properties, the setters here assign directly, without comparing to the current
 * value or firing a change event.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;
import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IBackgroundColorProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IForegroundColorProperties;

import gis.gisterm.gcore.GraphicsConstants;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public final class SurfaceSketchGraphicsProperties extends AbstractSketchGraphicsProperties
                                                  implements IBorderedGraphicsProperties,
                                                            ILineDefiningGraphicsProperties,
                                                            IForegroundColorProperties,
                                                            IBackgroundColorProperties {

  public static final SurfaceSketchGraphicsProperties createSurfaceProperties(IGraphicsContext graphicsContext) {
    SurfaceSketchGraphicsProperties properties = new SurfaceSketchGraphicsProperties();
    // A context whose fill flag is false yields TRANSPARENT whatever its fill style; a context
    // with the flag set and style SOLID keeps SOLID.
    properties.setFillStyle(graphicsContext.getFill() ? graphicsContext.getFillStyle() : FillStyle.TRANSPARENT);
    properties.setBorderColor(graphicsContext.getBorderColor());
    properties.setLineWidth(graphicsContext.getLineWidth());
    properties.setLineStyle(graphicsContext.getLineStyle());
    properties.setForegroundColor(graphicsContext.getForegroundColor());
    properties.setBackgroundColor(graphicsContext.getBackgroundColor());
    properties.setBorderPainted(graphicsContext.getBorder());
    return properties;
  }

  /**
   * Defaults for a new instance: a solid orange fill with a painted black border of width one,
   * solid line style and the shared default background colour.
   */
  private Color backgroundColor = GraphicsConstants.DEFAULT_BACKGROUND_COLOR;
  private Color borderColor = Color.BLACK;
  private boolean borderPainted = true;
  private FillStyle fillStyle = FillStyle.SOLID;
  private Color foregroundColor = Color.ORANGE;
  private LineStyle lineStyle = LineStyle.SOLID;
  private int lineWidth = 1;

  public SurfaceSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.SURFACE);
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitSurfaceProperties(this);
  }

  /**
   * Reflection compares the objects field by field. hashCode mixes only foreground colour and line
   * width, which equal objects share; for example, width 2 and colour hash h give 7 * h + 2.
   */
  @Override
  public boolean equals(Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public Color getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public Color getBorderColor() {
    return borderColor;
  }

  public FillStyle getFillStyle() {
    return fillStyle;
  }

  @Override
  public Color getForegroundColor() {
    return foregroundColor;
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
    return 7 * foregroundColor.hashCode() + lineWidth;
  }

  @Override
  public boolean isBorderPainted() {
    return borderPainted;
  }

  @Override
  public void setBackgroundColor(Color backgroundColor) {
    Ensure.ensureArgumentNotNull(backgroundColor);
    this.backgroundColor = backgroundColor;
  }

  @Override
  public void setBorderColor(Color borderColor) {
    Ensure.ensureArgumentNotNull(borderColor);
    this.borderColor = borderColor;
  }

  @Override
  public void setBorderPainted(boolean borderPainted) {
    this.borderPainted = borderPainted;
  }

  public void setFillStyle(FillStyle fillStyle) {
    Ensure.ensureArgumentNotNull(fillStyle);
    this.fillStyle = fillStyle;
  }

  @Override
  public void setForegroundColor(Color foregroundColor) {
    Ensure.ensureArgumentNotNull(foregroundColor);
    this.foregroundColor = foregroundColor;
  }

  @Override
  public void setLineStyle(LineStyle lineStyle) {
    Ensure.ensureArgumentNotNull(lineStyle);
    this.lineStyle = lineStyle;
  }

  /**
   * Any int is accepted, including zero or negative widths.
   */
  @Override
  public void setLineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
  }

  /**
   * The fill flag is derived rather than stored: TRANSPARENT means no fill. As a round-trip
   * example, a context with fill set and style TRANSPARENT is read as TRANSPARENT and written back
   * with fill false.
   */
  @Override
  public void updateGraphicsContext(IGraphicsContext graphicsContext) {
    graphicsContext.setFill(getFillStyle() != FillStyle.TRANSPARENT);
    graphicsContext.setFillStyle(getFillStyle());
    graphicsContext.setBorderColor(getBorderColor());
    graphicsContext.setLineWidth(getLineWidth());
    graphicsContext.setLineStyle(getLineStyle());
    graphicsContext.setForegroundColor(getForegroundColor());
    graphicsContext.setBackgroundColor(getBackgroundColor());
    graphicsContext.setBorder(isBorderPainted());
  }

  /**
   * Copies all seven fields from other. Because these setters fire no change events, adopt fires
   * none either, and this class has no imaged superclass state to copy.
   */
  public void adopt(SurfaceSketchGraphicsProperties other) {
    setBackgroundColor(other.getBackgroundColor());
    setBorderColor(other.getBorderColor());
    setBorderPainted(other.isBorderPainted());
    setFillStyle(other.getFillStyle());
    setForegroundColor(other.getForegroundColor());
    setLineStyle(other.getLineStyle());
    setLineWidth(other.getLineWidth());
  }
}
