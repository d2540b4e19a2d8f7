/*
 * Extends the read-only textual object with setters for alignment, text content and font, so
 * callers can change these properties.
 */
package de.gallanix.smartgraphics.model.objects;

import net.gallanix.commons.core.text.TextAlignment;
import net.gallanix.commons.core.text.font.FontDescription;

public interface IEditableTextualGraphicsObject extends ITextualGraphicsObject {

  void setTextAlignment(TextAlignment textAlignment);

  void setTextContent(String textContent);

  void setFont(FontDescription font);
}
