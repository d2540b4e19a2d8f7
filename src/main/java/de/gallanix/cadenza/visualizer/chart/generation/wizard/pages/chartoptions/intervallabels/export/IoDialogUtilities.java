/*
 * Shows German error dialogs for failed interval label saves and loads. Each names the file's
 * absolute path and attaches the causing exception to a message shown through a
 * SwingMessageIndicator on the parent component.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.lib.io.DisyIOException;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;

public class IoDialogUtilities {

  public static void showUnableToSaveFileErrorMessage(Component parent, File file, IOException cause) {
    SwingMessageIndicator indicator = new SwingMessageIndicator(parent);
    // The save error uses one message for every IOException, with no separate not-found case.
    Message message = new Message("Fehler beim Speichern", "Die Datei '" + file.getAbsolutePath() + "' konnte nicht gespeichert werden.", MessageType.ERROR, cause); //$NON-NLS-1$ //$NON-NLS-2$
    indicator.showMessage(message);
  }

  public static void showUnableToLoadFileErrorMessage(Component parent, File file, IOException cause) {
    // A FileNotFoundException gets a not-found text; every other IOException falls through to the
    // generic load message that hints at a format mismatch.
    if (cause instanceof FileNotFoundException) {
      SwingMessageIndicator indicator = new SwingMessageIndicator(parent);
      Message message = new Message("Fehler beim Laden", "Die Datei '" + file.getAbsolutePath() + "' konnte nicht gefunden werden.", MessageType.ERROR, cause);
      indicator.showMessage(message);
    }
    else {
      showUnableToLoadFileErrorMessageInternal(parent, file, cause);
    }
  }

  /**
   * A DisyIOException always gets the generic load message and skips the not-found check.
   */
  public static void showUnableToLoadFileErrorMessage(Component parent, File file, DisyIOException cause) {
    showUnableToLoadFileErrorMessageInternal(parent, file, cause);
  }

  /**
   * Takes any Exception so both load overloads can share one message text and dialog.
   */
  private static void showUnableToLoadFileErrorMessageInternal(
      Component parent,
      File file,
      Exception cause) {
    SwingMessageIndicator indicator = new SwingMessageIndicator(parent);
    String text = "Die Datei '"
        + file.getAbsolutePath()
        + "' konnte nicht geladen werden. Eventuell entspricht der Inhalt nicht dem erwarteten Format."; //$NON-NLS-1$
    Message message = new Message("Fehler beim Laden", text, MessageType.ERROR, cause);
    indicator.showMessage(message);
  }
}
