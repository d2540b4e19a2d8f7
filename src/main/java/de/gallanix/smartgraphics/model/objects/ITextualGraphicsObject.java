/*
 * Extends a graphics object with text content, font, alignment and colours, which can only be read
 * here, and a border flag that can be read and set.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;

import java.awt.Color;

import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;

public interface ITextualGraphicsObject extends IGraphicsObject {

  public String getTextContent();

  /**
   * The area is passed in, so the content position follows whatever area the caller supplies, not
   * only the object's own.
   */
  public PhysicalPosition getContentPosition(PhysicalArea area);

  public boolean hasBorder();

  public void setBorder(boolean border);

  public TextAlignment getTextAlignment();

  public FontDescription getFont();

  public String getCellTextDescription();

  public boolean isLegalTextContent(String textContent);

  public Color getForegroundColor();

  public Color getBackgroundColor();
}
