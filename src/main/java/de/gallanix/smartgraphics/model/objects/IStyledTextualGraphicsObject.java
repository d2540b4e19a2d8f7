/*
 * Graphics object with styled text. It exposes the text content, the position of that content
 * within a given edit area, a border flag that can be read and set, alignment, font, foreground
 * and background colours, and a check of whether a text is acceptable.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;

import java.awt.Color;

import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.swing.styledtext.presentation.model.IStyledTextualDescription;

public interface IStyledTextualGraphicsObject extends IGraphicsObject {

  IStyledTextualDescription getStyledTextContent();

  PhysicalPosition getContentPosition(PhysicalArea editArea);

  boolean hasBorder();

  void setBorder(boolean b);

  TextAlignment getTextAlignment();

  FontDescription getFont();

  boolean isLegalTextContent(String text);

  Color getForegroundColor();

  Color getBackgroundColor();
}
