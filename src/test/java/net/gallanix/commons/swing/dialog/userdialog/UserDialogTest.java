package net.gallanix.commons.swing.dialog.userdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.lib.gui.table.CellValueDialogPage;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    assertFalse(showAndClose("OK").isCanceled());
    assertTrue(showAndClose("Abbrechen").isCanceled());
  }

  private static UserDialog showAndClose(String buttonText) throws Exception {
    final UserDialog dialog = new UserDialog(null, new CellValueDialogPage("Zellenwert", 1, "Name"));
    SwingUtilities.invokeLater(dialog::show);
    final JDialog window = waitFor(() -> {
      JDialog shown = dialog.getDialog().getWindow();
      return shown.isShowing() ? shown : null;
    });
    final AtomicReference<JButton> button = new AtomicReference<JButton>();
    SwingUtilities.invokeAndWait(() -> {
      assertEquals("Ansicht des Zelleninhalts", window.getTitle());
      JTextPane text = find(window.getContentPane(), JTextPane.class, null);
      assertNotNull(text);
      assertEquals("Zellenwert", text.getText());
      // the page's content is laid out within the window
      assertTrue(text.isShowing() && text.getWidth() > 0 && text.getHeight() > 0);
      button.set(find(window.getContentPane(), JButton.class, buttonText));
    });
    assertNotNull(buttonText, button.get());
    SwingUtilities.invokeAndWait(() -> button.get().doClick());
    waitFor(() -> window.isShowing() ? null : Boolean.TRUE);
    return dialog;
  }

  private static <T> T waitFor(Callable<T> condition) throws Exception {
    for (int i = 0; i < 200; i++) {
      final AtomicReference<T> result = new AtomicReference<T>();
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(condition.call());
        }
        catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
      if (result.get() != null) {
        return result.get();
      }
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  private static <T extends Component> T find(Container container, Class<T> type, String buttonText) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && (buttonText == null || buttonText.equals(((JButton) child).getText()))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container) child, type, buttonText);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
