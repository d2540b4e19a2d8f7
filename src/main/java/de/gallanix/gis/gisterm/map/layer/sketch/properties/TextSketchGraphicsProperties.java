/*
 * Holds the style settings for a text sketch: anchor, rotation, font, foreground and outline
 * colours, outline flag, text lines and an optional world text height, starting from fixed
 * defaults. The setters for object values reject null through Ensure. adopt copies the anchor,
 * font, colours, outline flag and text lines, but not the rotation or the world text height.
 * adoptNonTextProperties copies the same values except the text lines. accept dispatches to the
 * visitor's text case.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.util.position.Anchor;
import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;

import gis.gisterm.gcore.GraphicsConstants;

import java.awt.Color;
import java.awt.Font;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public final class TextSketchGraphicsProperties extends AbstractSketchGraphicsProperties {

  private Anchor anchor;
  private double rotation;
  private Font font;
  private Color foregroundColor;
  private Color outlineColor;
  private boolean outlineVisible;
  private String[] textLines;
  /**
   * Boxed so that null can mean no world text height has been set, which isWorldTextHeightDefined
   * tests.
   */
  private Float worldTextHeight;

  public TextSketchGraphicsProperties() {
    super(SketchGraphicsPropertiesType.TEXT);
    anchor = Anchor.NORTH_WEST;
    font = GraphicsConstants.DEFAULT_FONT;
    foregroundColor = Color.BLACK;
    outlineColor = GraphicsConstants.DEFAULT_HIGHLIGHT_COLOR;
    outlineVisible = false;
    // An empty array rather than null, so hashCode and callers can read its length without a null
    // check.
    textLines = new String[0];
  }

  @Override
  public void accept(final ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitTextProperties(this);
  }

  public void adopt(final TextSketchGraphicsProperties from) {
    adoptNonTextProperties(from);
    // The array is stored by reference, so both objects share the same text-line array afterwards.
    setTextLines(from.getTextLines());
  }

  public void adoptNonTextProperties(final TextSketchGraphicsProperties from) {
    setAnchor(from.getAnchor());
    setFont(from.getFont());
    setForegroundColor(from.getForegroundColor());
    setOutlineColor(from.getOutlineColor());
    setOutlineVisible(from.isOutlineVisible());
  }

  @Override
  public boolean equals(final Object object) {
    // Compares every field by reflection, including rotation and world text height.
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
    // Uses only the line count and the foreground colour, both of which equals also compares, so
    // equal objects get equal hashes. For example, two lines in black give 2 +
    // Color.BLACK.hashCode().
    return textLines.length + foregroundColor.hashCode();
  }

  public boolean isOutlineVisible() {
    return outlineVisible;
  }

  public void setAnchor(final Anchor anchor) {
    Ensure.ensureArgumentNotNull(anchor);
    this.anchor = anchor;
  }

  public void setFont(final Font font) {
    Ensure.ensureArgumentNotNull(font);
    this.font = font;
  }

  public void setForegroundColor(final Color foregroundColor) {
    Ensure.ensureArgumentNotNull(foregroundColor);
    this.foregroundColor = foregroundColor;
  }

  public void setOutlineColor(final Color outlineColor) {
    Ensure.ensureArgumentNotNull(outlineColor);
    this.outlineColor = outlineColor;
  }

  public void setOutlineVisible(final boolean outlineVisible) {
    this.outlineVisible = outlineVisible;
  }

  public void setTextLine(final String textLine) {
    // Wraps a single line in an array; a null line is rejected by the contents check in
    // setTextLines.
    setTextLines(new String[] { textLine });
  }

  public void setTextLines(final String[] textLines) {
    Ensure.ensureArgumentNotNull(textLines);
    Ensure.ensureArgumentArrayContentsNotNull(textLines);
    this.textLines = textLines;
  }

  public void updateGraphicsContext(final IGraphicsContext graphics) {
    throw new UnsupportedOperationException("Mapping von graphicsContext zu textProperties not supported.");
  }

  public void setRotation(final double rotation) {
    this.rotation = rotation;
  }

  public double getRotation() {
    return rotation;
  }

  public float getWorldTextHeight() {
    // Auto-unboxing throws NullPointerException when no height has been set, so check
    // isWorldTextHeightDefined first.
    return worldTextHeight;
  }

  public boolean isWorldTextHeightDefined() {
    return worldTextHeight != null;
  }

  public void setWorldTextHeight(final double worldTextHeight) {
    // Narrows the double to float. Once set, this class offers no way back to the undefined state.
    this.worldTextHeight = new Float(worldTextHeight);
  }

}
