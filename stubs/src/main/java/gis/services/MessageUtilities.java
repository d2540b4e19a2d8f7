// Stand-in for the map engine (GISterm): error messages of the map client (a dialog, or stderr without a screen).
package gis.services;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

public class MessageUtilities {

  private static final String STANDARD_TITLE = "GISterm Fehler";

  public static void indicateErrorMessage(Component parent, String title, String message) {
    if (GraphicsEnvironment.isHeadless()) {
      System.err.println(title + ": " + message);
      return;
    }
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void indicateStandardErrorMessage(Component parent, String message) {
    indicateErrorMessage(parent, STANDARD_TITLE, message);
  }

  public static void indicateStandardErrorMessage(Component parent, String message, Throwable cause) {
    indicateErrorMessage(parent, STANDARD_TITLE, message + (cause == null ? "" : "\n" + cause));
  }

  public static void indicateStandardErrorMessage(String message, Throwable cause) {
    indicateStandardErrorMessage(null, message, cause);
  }

  /** Messages known by key: M802 writing a file failed ({0} file, {1} reason). */
  public static void indicateStandardKeyErrorMessage(Component parent, String key, Object[] arguments) {
    String pattern = "M802".equals(key) ? "Die Datei {0} konnte nicht geschrieben werden ({1})." : key;
    indicateStandardErrorMessage(parent, MessageFormat.format(pattern, arguments));
  }
}
