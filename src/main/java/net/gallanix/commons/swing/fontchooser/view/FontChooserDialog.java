/*
 * Lets the user edit a font in a modal OK/Cancel dialog while working on a copy of the model. The
 * original model changes only when OK is pressed, and isCanceled reports how the last show ended.
 */
package net.gallanix.commons.swing.fontchooser.view;

import java.awt.Component;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

/** Modal dialog editing a copy of the font; the model gets the font only when confirmed. */
public class FontChooserDialog {

  private final Component parentComponent;
  private final FontModel model;
  /**
   * Starts as true, so the dialog counts as canceled before the first show.
   */
  private boolean canceled = true;

  public FontChooserDialog(Component parentComponent, FontModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.parentComponent = parentComponent;
    this.model = model;
  }

  public void show() {
    // Edits in the panel fire events on the copy only, so listeners of the real model hear nothing
    // until OK.
    FontModel copy = new FontModel(model.getFontDescription());
    int option = JOptionPane.showConfirmDialog(parentComponent, new FontChooserPanel(copy).getContent(),
        "Schrift auswählen", //$NON-NLS-1$
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE);
    // Closing the window yields a value other than OK_OPTION and counts as canceled.
    canceled = option != JOptionPane.OK_OPTION;
    if (!canceled) {
      model.setFont(copy.getFontDescription());
    }
  }

  public boolean isCanceled() {
    return canceled;
  }
}
