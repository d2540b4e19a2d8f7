/*
 * Static factory that puts the document of a styled description into a text pane the user cannot
 * edit.
 */
package net.gallanix.commons.swing.styledtext.presentation;

import javax.swing.JTextPane;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.styledtext.presentation.model.IStyledTextualDescription;

public class StyledTextWidgetFactory {

  private StyledTextWidgetFactory() {
    // static only
  }

  /** A non-editable pane showing the styled text. */
  public static JTextPane createTextPane(IStyledTextualDescription description) {
    Ensure.ensureArgumentNotNull(description);
    // The pane is built on the document the description returns, so it shows that document's text
    // and styles.
    JTextPane textPane = new JTextPane(description.getStyledDocument());
    textPane.setEditable(false);
    return textPane;
  }
}
