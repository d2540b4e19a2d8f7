package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.swing.styledtext.presentation.model.IStyledTextualDescription;

/**
 * Drawing surface working in physical units (positions, areas and quantities) rather than pixels.
 */
public interface IPhysicalGraphics {
  
  public void setColor(Color color);
  
  public void fillRect(PhysicalArea area);
  
  public void drawRect(PhysicalArea area);
  
  /**
   * Draws text limited to the given width, with the position and width given in centimetres.
   */
  public void drawClippedText(String text, PhysicalPosition positionInCentimeter, Quantity widthInCentimeter);
  
  public void drawClippedText(
      String text,
      PhysicalPosition position,
      Quantity width,
      TextAlignment alignment);
  
  public void setFont(FontDescription fontDescription);
  
  public void drawIcon(Icon icon, PhysicalPosition cellTopLeftCorner);
  
  public void drawLine(PhysicalPosition start, PhysicalPosition end);
  
  /**
   * Restricts painting to the area until restoreClip is called; callers pair the two around the
   * clipped drawing.
   */
  public void setClipBounds(PhysicalArea area);
  
  public void restoreClip();

  public void drawDottedLine(PhysicalPosition start, PhysicalPosition end);
  
  /**
   * The ratios set the dash and gap lengths of the dotted line.
   */
  public void drawDottedLine(PhysicalPosition start, PhysicalPosition end, float dashLengthRatio, float gapLengthRatio);

  /**
   * Returns the area which is currently clipped, or the area for which the painting area is
   * currently restricted. 
   * @return The current clipped area.
   */
  public PhysicalArea getClipArea();

  public void drawImage(BufferedImage image, PhysicalArea targetArea);

  /**
   * Sets the font used for screen output, separate from setFont.
   */
  public void setScreenFont(FontDescription fontDescription);

  /**
   * Height of the current font, in physical units.
   */
  public Quantity getFontHeight();

  /**
   * Fills a rectangle in the given physical dimension. If one of the
   * width or height dimensions is negative, that rectangle will not
   * be filled at all.
   * @param position The position in which the rectangle will have its
   * upper left corner.
   * @param area The physical dimension that describes the width and height of the
   * rectangle.
   */
  public void fillRect(PhysicalPosition position, PhysicalDimension area);

  /**
   * Returns the zoom factor of the currently used graphics
   * object. This yields 1 normally, and values between 0 and 1 
   * if a "zoomed out" picture is to be printed, which effectively
   * scales many aspects of the visualisation, but not these values
   * themselves.
   * @return The zoom factor, effectively always larger than 0,
   * mostly equal to 1, or in special cases lower than 1.
   */
  public double getZoomFactor();

  /**
   * Draws the styled text contained in the given description within
   * the given area.
   * @param styledTextualDescription The text to draw, bearing formatting
   * and positioning information.
   * @param area The area to draw the content within.
   */
  public void drawStyledText(
      IStyledTextualDescription styledTextualDescription,
      PhysicalArea area); 

}
