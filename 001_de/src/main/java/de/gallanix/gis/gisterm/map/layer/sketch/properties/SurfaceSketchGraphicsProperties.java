/*
 * Holds the drawing settings for a filled area sketch and carries them to and from an
 * IGraphicsContext. createSurfaceProperties reads a context into a new instance,
 * updateGraphicsContext writes it back, and adopt copies another instance into this one. Whether
 * the area is filled is not stored as its own flag: a TRANSPARENT fill style stands for "no fill"
 * and is turned back into the context's fill flag on output. The setters here assign directly
 * without comparing values or calling fireChangeEvent.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;
import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.FillSignatureType;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IBackgroundColorProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.color.IForegroundColorProperties;

import gis.gisterm.gcore.GraphicsConstants;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public final class SurfaceSketchGraphicsProperties extends
                                                  AbstractImagedSketchGraphicsProperties
    implements
      IBorderedGraphicsProperties,
      ILineDefiningGraphicsProperties,
      IForegroundColorProperties,
      IBackgroundColorProperties {

  /**
   * Defaults: background from the library's symbol background constant, black border, normal fill
   * signature, solid fill and line, orange foreground, line width 1.
   */
  private Color backgroundColor = GraphicsConstants.DEFAULT_SYMBOL_BACKGROUND_COLOR;
  private Color borderColor = Color.BLACK;
  private boolean borderPainted = true;
  private FillSignatureType fillSignatureType = FillSignatureType.NORMAL;
  private FillStyle fillStyle = FillStyle.SOLID;
  private Color foregroundColor = Color.ORANGE;
  private LineStyle lineStyle = LineStyle.SOLID;
  private int lineWidth = 1;

  public SurfaceSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.SURFACE);
  }

  /**
   * Reads the context into a new instance, using the context's fill image settings rather than its
   * point image settings.
   */
  public static final SurfaceSketchGraphicsProperties createSurfaceProperties(
      IGraphicsContext gc) {
    SurfaceSketchGraphicsProperties properties = new SurfaceSketchGraphicsProperties();
    // If the context has filling switched off, its fill style is ignored and TRANSPARENT is stored
    // instead; updateGraphicsContext later turns TRANSPARENT back into fill off.
    properties.setFillStyle(gc.getFill() ? gc.getFillStyle()
        : FillStyle.TRANSPARENT);
    // The fill signature is taken from the context only when filling is on; otherwise NORMAL is
    // stored, so an unfilled context always yields a NORMAL signature.
    final FillSignatureType fillSignatureType = gc.getFill()
        ? gc.getFillSignatureType()
        : FillSignatureType.NORMAL;
    properties.setFillSignatureType(fillSignatureType);
    properties.setBorderColor(gc.getBorderColor());
    properties.setLineWidth(gc.getLineWidth());
    properties.setLineStyle(gc.getLineStyle());
    properties.setForegroundColor(gc.getForegroundColor());
    properties.setBackgroundColor(gc.getBackgroundColor());
    properties.setBorderPainted(gc.getBorder());
    properties.setImageFilePath(gc.getFillImageFilePath());
    properties.setImageResolution(gc.getFillImageResolution());
    return properties;
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitSurfaceProperties(this);
  }

  /**
   * Compares field by field through reflection; hashCode uses only the foreground color and line
   * width, which equal instances share.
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
    // Seven times the foreground color's hash plus the line width, so a width of 3 adds 3.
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
  public void setBorderPainted(boolean border) {
    borderPainted = border;
  }

  /**
   * Can return null, because setFillSignatureType does not check its argument.
   */
  public FillSignatureType getFillSignatureType() {
    return fillSignatureType;
  }

  /**
   * Accepts null, unlike the other object setters here, which reject it through Ensure.
   */
  public void setFillSignatureType(FillSignatureType symbolType) {
    fillSignatureType = symbolType;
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

  @Override
  public void setLineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
  }

  /**
   * The line signature is fixed; no field stores it and no setter can change it.
   */
  @Override
  public LineSignatureType getLineSignatureType() {
    return LineSignatureType.NORMAL;
  }

  /**
   * Reverses createSurfaceProperties and writes to the context's fill image settings, not its
   * point image settings.
   */
  @Override
  public void updateGraphicsContext(final IGraphicsContext gc) {
    // Rebuilds the fill flag from the fill style: TRANSPARENT gives false and any other style
    // gives true. A context read with filling off therefore comes back with filling off.
    gc.setFill(getFillStyle() != FillStyle.TRANSPARENT);
    gc.setFillStyle(getFillStyle());
    gc.setBorderColor(getBorderColor());
    gc.setLineWidth(getLineWidth());
    gc.setLineStyle(getLineStyle());
    gc.setForegroundColor(getForegroundColor());
    gc.setBackgroundColor(getBackgroundColor());
    gc.setBorder(isBorderPainted());

    gc.setFillImageFilePath(getImageFilePath());
    gc.setFillImageResolution(getImageResolution());

    gc.setFillSignatureType(getFillSignatureType());
  }

  /**
   * Copies every stored setting of the given instance, starting with the image settings from the
   * base class.
   */
  public void adopt(SurfaceSketchGraphicsProperties properties) {
    adoptImagedGraphicsProperties(properties);
    setBackgroundColor(properties.getBackgroundColor());
    setBorderColor(properties.getBorderColor());
    setBorderPainted(properties.isBorderPainted());
    setFillStyle(properties.getFillStyle());
    setForegroundColor(properties.getForegroundColor());
    setLineStyle(properties.getLineStyle());
    setLineWidth(properties.getLineWidth());
    setFillSignatureType(properties.getFillSignatureType());
  }
}
