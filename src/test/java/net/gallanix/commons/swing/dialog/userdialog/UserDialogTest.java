/*
 * Opens a user dialog for a cell-value page, checks its title, text and layout, then clicks OK or
 * the cancel button and reports whether it was canceled.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.gallanix.lib.gui.table.CellValueDialogPage;

import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** A user dialog shows its page laid out in a modal window and reports OK or cancel. */
public class UserDialogTest {

  @Test
  public void showsPageAndReportsOkAndCancel() throws Exception {
    // Skips rather than fails where no display exists, since the window must really show.
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    assertFalse(showAndClose("OK").isCanceled());
    assertTrue(showAndClose("Abbrechen").isCanceled());
  }

  private static UserDialog showAndClose(String buttonText) throws Exception {
    final UserDialog dialog = new UserDialog(null, new CellValueDialogPage("Zellenwert", 1, "Name"));
    // Queued on the event thread so this thread stays free to poll for the window while the dialog
    // is up.
    SwingUtilities.invokeLater(dialog::show);
    final JDialog window = waitFor(() -> {
      JDialog shown = dialog.getDialog().getWindow();
      return shown.isShowing() ? shown : null;
    });
    // Components are read and clicked on the event thread; a failed assertion there comes back
    // wrapped and fails the test.
    SwingUtilities.invokeAndWait(() -> {
      assertEquals("Ansicht des Zelleninhalts", window.getTitle());
      JTextPane text = find(window.getContentPane(), JTextPane.class, null).get(0);
      assertEquals("Zellenwert", text.getText());
      // the page's content is laid out within the window
      assertTrue(text.isShowing() && text.getWidth() > 0 && text.getHeight() > 0);
      find(window.getContentPane(), JButton.class, buttonText).get(0).doClick();
    });
    waitFor(() -> !window.isShowing());
    return dialog;
  }
}
