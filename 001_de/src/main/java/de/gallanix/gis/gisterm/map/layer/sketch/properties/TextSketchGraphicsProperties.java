/*
 * Holds the style and content of a text sketch: anchor, font, colors, outline, text lines,
 * rotation and an optional text height in world units. Unlike the point and surface properties, it
 * cannot write itself into an IGraphicsContext, so updateGraphicsContext always throws. adopt
 * copies all of the style fields it handles plus the text, while adoptNonTextProperties copies
 * those style fields without the text. Setters assign directly and call no change event.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.util.position.Anchor;
import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;

import gis.gisterm.gcore.GraphicsConstants;

import java.awt.Color;
import java.awt.Font;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public final class TextSketchGraphicsProperties extends
                                               AbstractSketchGraphicsProperties {

  private Anchor anchor = Anchor.NORTH_WEST;
  private Font font = GraphicsConstants.DEFAULT_FONT;
  private Color foregroundColor = Color.BLACK;

  private Color outlineColor = GraphicsConstants.DEFAULT_HIGHLIGHT_COLOR;
  private boolean outlineVisible = false;
  /**
   * Starts as an empty array, so a new instance has no lines and hashCode counts zero of them.
   */
  private String[] textLines = new String[0];
  private double rotation;

  // the height in world units
  private Float worldTextHeight;

  public TextSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.TEXT);
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitTextProperties(this);
  }

  /**
   * Copies the same style fields as adoptNonTextProperties, then takes over the other instance's
   * text array itself rather than a copy.
   */
  public void adopt(TextSketchGraphicsProperties properties) {
    adoptNonTextProperties(properties);
    setTextLines(properties.getTextLines());
  }

  /**
   * Copies anchor, font, foreground color, outline color and outline visibility. Rotation and
   * world text height are not copied.
   */
  public void adoptNonTextProperties(TextSketchGraphicsProperties properties) {
    setAnchor(properties.getAnchor());
    setFont(properties.getFont());
    setForegroundColor(properties.getForegroundColor());
    setOutlineColor(properties.getOutlineColor());
    setOutlineVisible(properties.isOutlineVisible());
  }

  /**
   * Compares field by field through reflection; hashCode uses only the line count and the
   * foreground color, which equal instances share.
   */
  @Override
  public boolean equals(Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  public Anchor getAnchor() {
    return anchor;
  }

  public Font getFont() {
    return font;
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public Color getOutlineColor() {
    return outlineColor;
  }

  public String[] getTextLines() {
    return textLines;
  }

  @Override
  public int hashCode() {
    // Adds the number of lines to the foreground color's hash, so two lines add 2.
    return textLines.length + foregroundColor.hashCode();
  }

  public boolean isOutlineVisible() {
    return outlineVisible;
  }

  public void setAnchor(Anchor anchor) {
    Ensure.ensureArgumentNotNull(anchor);
    this.anchor = anchor;
  }

  public void setFont(Font font) {
    Ensure.ensureArgumentNotNull(font);
    this.font = font;
  }

  public void setForegroundColor(Color foregroundColor) {
    Ensure.ensureArgumentNotNull(foregroundColor);
    this.foregroundColor = foregroundColor;
  }

  public void setOutlineColor(Color outlineColor) {
    Ensure.ensureArgumentNotNull(outlineColor);
    this.outlineColor = outlineColor;
  }

  public void setOutlineVisible(boolean outlineVisible) {
    this.outlineVisible = outlineVisible;
  }

  /**
   * Wraps a single string as a one-element array; a null string is rejected by the content check
   * in setTextLines.
   */
  public void setTextLine(String text) {
    setTextLines(new String[]{text});
  }

  /**
   * Stores the caller's array itself, so later changes the caller makes to its elements show
   * through getTextLines.
   */
  public void setTextLines(String[] textLines) {
    Ensure.ensureArgumentNotNull(textLines);
    Ensure.ensureArgumentArrayContentsNotNull(textLines);
    this.textLines = textLines;
  }

  @Override
  public void updateGraphicsContext(IGraphicsContext gc) {
    // Text properties cannot be mapped into a graphics context, so any call fails.
    throw new UnsupportedOperationException(
        "Mapping von graphicsContext zu textProperties not supported.");
  }

  public void setRotation(double rotation) {
    this.rotation = rotation;
  }

  public double getRotation() {
    return rotation;
  }

  /**
   * Call only after isWorldTextHeightDefined returns true, because unboxing a null Float throws
   * NullPointerException.
   */
  public float getWorldTextHeight() {
    return worldTextHeight;
  }

  public boolean isWorldTextHeightDefined() {
    return worldTextHeight != null;
  }

  /**
   * The double is narrowed to float when it is boxed, so some precision can be lost.
   */
  public void setWorldTextHeight(double textHeight) {
    this.worldTextHeight = new Float(textHeight);
  }
}
