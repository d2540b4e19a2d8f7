package net.gallanix.commons.swing.styledtext.presentation.model;

import javax.swing.text.StyledDocument;

/** A text with styles (fonts, colours, paragraph alignment). */
public interface IStyledTextualDescription {

  /**
   * StyledTextWidgetFactory shows this document as it is, without copying it.
   */
  public StyledDocument getStyledDocument();
}
