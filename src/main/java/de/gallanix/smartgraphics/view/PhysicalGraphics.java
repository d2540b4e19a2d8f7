/*
 * Draws onto an AWT Graphics using physical measures. Each shape call converts its
 * PhysicalPosition, PhysicalDimension or PhysicalArea into dots at the fixed dotsPerInch and
 * passes the pixel values to the wrapped Graphics. Text drawing, fonts and font height are
 * delegated to a TextGraphics that shares the same Graphics, resolution and zoom factor, so colour
 * and clip set here also apply to text. The zoom factor is only passed on to that TextGraphics and
 * reported by getZoomFactor, while shape coordinates are scaled by dotsPerInch alone.
 * setClipBounds saves the active clip, and restoreClip puts it back afterwards.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;
import de.gallanix.smartgraphics.view.graphics.text.TextGraphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.swing.font.FontFactory;
import net.gallanix.commons.swing.geometry.SmartDimension;
import net.gallanix.commons.swing.styledtext.presentation.model.IStyledTextualDescription;

/**
 * @see IPhysicalGraphics
 */
public class PhysicalGraphics implements IPhysicalGraphics {

  private final Graphics graphics;
  private final int dotsPerInch;
  private final TextGraphics textGraphics;
  private final double zoomFactor;
  /**
   * Clip that was active before the last setClipBounds call. It may be null when the Graphics had
   * no clip, in which case restoring it removes clipping altogether.
   */
  private Shape clipShape;
  /**
   * Becomes true once setClipBounds has run, so calling restoreClip before any setClipBounds
   * leaves the clip unchanged.
   */
  private boolean clipSaved;

  public PhysicalGraphics(Graphics graphics, int dotsPerInch, double zoomFactor) {
    this.graphics = graphics;
    this.dotsPerInch = dotsPerInch;
    this.zoomFactor = zoomFactor;
    textGraphics = new TextGraphics(graphics, dotsPerInch, zoomFactor);
    // Sets the text font from the Graphics' current AWT font, so text can be drawn before any
    // explicit setFont call.
    setFont(FontFactory.createFontDescription(graphics.getFont()));
  }

  @Override
  public void drawIcon(Icon icon, PhysicalPosition position) {
    final Point awtCoordinate = position.getInDots(dotsPerInch);
    // No component is passed, so the icon paints only from the Graphics and the converted
    // coordinates.
    icon.paintIcon(null, graphics, awtCoordinate.x, awtCoordinate.y);
  }

  @Override
  public void drawImage(BufferedImage image, PhysicalArea area) {
    final Point awtCoordinate = area.getPosition().getInDots(dotsPerInch);
    final SmartDimension awtSize = area.getSize().getInDots(dotsPerInch);
    graphics.drawImage(image, awtCoordinate.x, awtCoordinate.y, awtSize.width, awtSize.height, null);
  }

  @Override
  public void drawRect(PhysicalArea area) {
    final Rectangle rect = area.getInDots(dotsPerInch);
    graphics.drawRect(rect.x, rect.y, rect.width, rect.height);
  }

  @Override
  public void drawLine(PhysicalPosition start, PhysicalPosition end) {
    final Point startAwt = start.getInDots(dotsPerInch);
    final Point endAwt = end.getInDots(dotsPerInch);
    graphics.drawLine(startAwt.x, startAwt.y, endAwt.x, endAwt.y);
  }

  @Override
  public void fillRect(PhysicalPosition position, PhysicalDimension physicalDimension) {
    fillRect(new PhysicalArea(position, physicalDimension));
  }

  @Override
  public void fillRect(PhysicalArea area) {
    final Rectangle rect = area.getInDots(dotsPerInch);
    graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
  }

  @Override
  public void setColor(Color color) {
    graphics.setColor(color);
  }

  @Override
  public void drawClippedText(String text, PhysicalPosition position, Quantity maxLength) {
    drawClippedText(text, position, maxLength, TextAlignment.LEFT);
  }

  @Override
  public void drawClippedText(
      String text,
      PhysicalPosition position,
      Quantity maxLength,
      TextAlignment alignment) {
    textGraphics.drawClippedText(text, position, maxLength, alignment);
  }

  @Override
  public void drawStyledText(IStyledTextualDescription styledTextContent, PhysicalArea area) {
    textGraphics.drawStyledText(styledTextContent, area);
  }

  @Override
  public void setFont(FontDescription font) {
    textGraphics.setFont(font);
  }

  @Override
  public void setScreenFont(FontDescription font) {
    textGraphics.setScreenFont(font);
  }

  @Override
  public void setClipBounds(PhysicalArea bounds) {
    // Saves the clip before narrowing it. clipRect intersects with the current clip, so the new
    // clip never extends beyond the old one.
    clipShape = graphics.getClip();
    clipSaved = true;
    final Rectangle awtBounds = bounds.getInDots(dotsPerInch);
    // Widens the clip by one dot in each direction. drawRect with width w touches pixels x through
    // x+w, while a clip of width w covers only x through x+w-1. For example, an area of 10 by 5
    // dots becomes an 11 by 6 clip, so the right and bottom edges of a drawRect on the same area
    // stay visible.
    awtBounds.width++;
    awtBounds.height++;
    graphics.clipRect(awtBounds.x, awtBounds.y, awtBounds.width, awtBounds.height);
  }

  @Override
  public void restoreClip() {
    if (!clipSaved) {
      return;
    }
    graphics.setClip(clipShape);
  }

  @Override
  public void drawDottedLine(PhysicalPosition start, PhysicalPosition end) {
    // Defaults to a dash of 1 unit followed by a gap of 5 units.
    this.drawDottedLine(start, end, 1, 5);
  }

  @Override
  public PhysicalArea getClipArea() {
    return new PhysicalArea(graphics.getClipBounds(), dotsPerInch);
  }

  @Override
  public void drawDottedLine(
      PhysicalPosition start,
      PhysicalPosition end,
      float lengthDash,
      float lengthBlank) {

    // Dashes need a Stroke, and only Graphics2D offers one.
    if (!(graphics instanceof Graphics2D)) {
      throw new IllegalStateException("Graphics 2D expected."); //$NON-NLS-1$
    }
    final Graphics2D graphics2D = (Graphics2D) graphics;
    final Stroke oldStroke = graphics2D.getStroke();

    final float[] dash = new float[] { lengthDash, lengthBlank };
    // Uses stroke width 1, square caps, mitered joins with limit 10, and the dash pattern starting
    // at phase 0.
    graphics2D.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, dash, 0f));
    drawLine(start, end);
    // Puts the previous stroke back so later lines and rectangles are not dashed.
    graphics2D.setStroke(oldStroke);
  }

  @Override
  public Quantity getFontHeight() {
    return textGraphics.getFontHeight();
  }

  @Override
  public double getZoomFactor() {
    return zoomFactor;
  }
}
