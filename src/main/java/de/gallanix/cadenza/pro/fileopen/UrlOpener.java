/*
 * Launches a URL in the system's default handler. On Windows it runs a shell start command; on
 * every other system it uses java.awt.Desktop. A file is converted to a URL once, in the
 * constructor, so both paths work on the same URL.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.tools.os.WindowsUtilities;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;

public class UrlOpener {

  private final URL url;

  public UrlOpener(File file) {
    this.url = FileUtilities.toUrl(file);
  }

  public UrlOpener(URL url) {
    this.url = url;
  }

  public void open() throws IOException {
    boolean windows = WindowsUtilities.isWindows();
    if (!windows) {
      openUrlWithJavaDesktop();
    }
    else {
      openUrlWithMsdosCommand();
    }
  }

  private void openUrlWithMsdosCommand() throws IOException {
    // The empty quoted first argument fills the window-title slot that start reads when its first
    // argument is quoted, so the quoted URL is taken as the target. The URL is escaped first so
    // that a quote or line break inside it cannot end that argument.
    String cmd = MessageFormat.format("start \"\" \"{0}\"", encodeCommandLineCharacters(url.toString()));//$NON-NLS-1$
    try {
      WindowsUtilities.executeMsdosCommand(cmd);
    }
    catch (Exception e) {
      // Any failure of the command, checked or unchecked, is reported as an IOException that names
      // the command.
      throw new IOException("Could not execute command " + cmd);//$NON-NLS-1$
    }
  }

  /**
   * Percent-encodes only double quotes, carriage returns and line feeds and copies every other
   * character unchanged. For example, a"b becomes a%22b and a line feed becomes %0A.
   */
  private static String encodeCommandLineCharacters(String urlString) {
    StringBuilder builder = new StringBuilder(urlString.length());
    for (int i = 0; i < urlString.length(); i++) {
      char c = urlString.charAt(i);
      if (c == '"') {
        builder.append("%22"); //$NON-NLS-1$
      }
      else if (c == '\r') {
        builder.append("%0D"); //$NON-NLS-1$
      }
      else if (c == '\n') {
        builder.append("%0A"); //$NON-NLS-1$
      }
      else {
        builder.append(c);
      }
    }
    return builder.toString();
  }

  private void openUrlWithJavaDesktop() throws IOException {
    try {
      Desktop.getDesktop().browse(url.toURI());
    }
    catch (URISyntaxException e) {
      // A URL that is not a valid URI is rethrown as an IOException, so callers handle a single
      // exception type.
      throw new IOException(e);
    }
  }

}
