/*
 * Draws text onto an AWT Graphics whose coordinates are in dots, converting physical positions and
 * lengths with the resolution fixed at construction. Plain text is split into lines, and each line
 * is clipped by TextClipper to a maximum width and shifted for its alignment. Styled text is
 * printed by a transparent text pane onto a translated, scaled copy of the graphics. Measuring and
 * drawing use whatever font setFont or setScreenFont last put on the shared graphics, so the font
 * must be set first.
 */
package de.gallanix.smartgraphics.view.graphics.text;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.StringTokenizer;

import javax.swing.JTextPane;

import net.gallanix.commons.core.text.ITextAlignmentVisitor;
import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.swing.font.FontFactory;
import net.gallanix.commons.swing.styledtext.presentation.StyledTextWidgetFactory;
import net.gallanix.commons.swing.styledtext.presentation.model.IStyledTextualDescription;

public class TextGraphics {

  private final Graphics graphics;
  private final int dotsPerInch;
  private final TextClipper textClipper = new TextClipper();
  /**
   * Scale applied to fonts in setFont and to the graphics copy in drawStyledText.
   */
  private final double zoomFactor;

  public TextGraphics(Graphics graphics, int dotsPerInch, double zoomFactor) {
    this.graphics = graphics;
    this.dotsPerInch = dotsPerInch;
    this.zoomFactor = zoomFactor;
  }

  public void drawClippedText(
      String text,
      PhysicalPosition position,
      Quantity maxLength,
      TextAlignment alignment) {

    FontMetrics fontMetrics = getFontMetrics();
    int yOffset = 0;
    // StringTokenizer skips empty tokens, so consecutive newlines draw no blank line and add no
    // extra vertical offset.
    StringTokenizer lines = new StringTokenizer(text, "\n"); //$NON-NLS-1$
    while (lines.hasMoreTokens()) {
      drawClippedLine(position, yOffset, lines.nextToken(), fontMetrics, maxLength, alignment);
      yOffset += fontMetrics.getHeight();
    }
  }

  private FontMetrics getFontMetrics() {
    return graphics.getFontMetrics();
  }

  private void drawClippedLine(
      PhysicalPosition position,
      int yOffset,
      String line,
      FontMetrics fontMetrics,
      Quantity maxLength,
      TextAlignment alignment) {

    int maxLengthInDots = maxLength.getInDots(dotsPerInch);
    String clippedText = textClipper.clip(fontMetrics, line, maxLengthInDots);
    // The offset uses the unclipped line width, so an overflowing line starts at the left edge
    // even though its shorter clipped form is what gets drawn.
    int textX = position.getX().getInDots(dotsPerInch)
        + getXOffset(fontMetrics.stringWidth(line), maxLengthInDots, alignment);
    // drawString expects a baseline, so adding the ascent puts the top of the text at the
    // position's y.
    int textY = position.getY().getInDots(dotsPerInch)
        + fontMetrics.getAscent()
        + yOffset;
    graphics.drawString(clippedText, textX, textY);
  }

  private int getXOffset(final int stringWidth, final int maxLengthInDots, TextAlignment alignment) {
    // A one-element array lets the anonymous visitor store its result, since it can only capture
    // effectively final locals. For example, center alignment with width 40 in 100 dots gives (100
    // - 40) / 2 = 30.
    final int[] xOffset = new int[1];
    alignment.accept(new ITextAlignmentVisitor() {

      @Override
      public void visitLeft(TextAlignment visitedAlign) {
        xOffset[0] = 0;
      }

      @Override
      public void visitRight(TextAlignment visitedAlign) {
        if (stringWidth > maxLengthInDots) {
          xOffset[0] = 0;
        }
        else {
          xOffset[0] = maxLengthInDots - stringWidth;
        }
      }

      @Override
      public void visitCenter(TextAlignment visitedAlign) {
        if (stringWidth > maxLengthInDots) {
          xOffset[0] = 0;
        }
        else {
          xOffset[0] = (maxLengthInDots - stringWidth) / 2;
        }
      }
    });
    return xOffset[0];
  }

  public void setFont(FontDescription font) {
    // Scaling the derived font by the zoom factor enlarges glyphs for zoomed views; setScreenFont
    // keeps the nominal size.
    Font zoomedFont = FontFactory.createFont(font).deriveFont(
        AffineTransform.getScaleInstance(zoomFactor, zoomFactor));
    graphics.setFont(zoomedFont);
  }

  public void setScreenFont(FontDescription font) {
    graphics.setFont(FontFactory.createFont(font));
  }



  public Quantity getFontHeight() {
    return Quantity.byDotsAndResolution(getFontMetrics().getHeight(), dotsPerInch);
  }

  public void drawStyledText(IStyledTextualDescription styledTextContent, PhysicalArea area) {
    int textX = area.getLeftX().getInDots(dotsPerInch);
    int textY = area.getUpperY().getInDots(dotsPerInch);
    Graphics2D temporaryGraphics = (Graphics2D) graphics.create();
    temporaryGraphics.translate(textX, textY);
    temporaryGraphics.scale(zoomFactor, zoomFactor);
    JTextPane textPane = StyledTextWidgetFactory.createTextPane(styledTextContent);
    textPane.setOpaque(false);
    // The size is divided by the zoom because the copy is scaled afterwards. With zoom 2, the pane
    // is sized to half the area and prints across the full area.
    int pixelWidth = area.getWidth().times(1d / zoomFactor).getInDots(dotsPerInch);
    int pixelHeight = area.getHeight().times(1d / zoomFactor).getInDots(dotsPerInch);
    textPane.setSize(new Dimension(pixelWidth, pixelHeight));
    textPane.print(temporaryGraphics);

    // Disposing the copy keeps its translate and scale from reaching the shared graphics.
    temporaryGraphics.dispose();
  }
}
