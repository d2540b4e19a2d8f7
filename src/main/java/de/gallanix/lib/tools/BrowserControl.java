/*
 * Opens a URL in the system's default browser through java.awt.Desktop. A malformed URI or a
 * failure to launch the browser is logged, not thrown.
 */
package de.gallanix.lib.tools;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class BrowserControl
{

  private static final Logger logger = Logging.getLogger(BrowserControl.class);

  public static void displayUrl(URL url)
  {
    // Hands the URL's string form to the string overload.
    displayUrl(url.toExternalForm());
  }

  public static void displayUrl(String url)
  {
    try
    {
      Desktop.getDesktop().browse(new URI(url));
    }
    catch (final URISyntaxException e)
    {
      logger.error("Error bringing up browser, for url='" + url + "'", e);
    }
    catch (final IOException e)
    {
      logger.error("Error bringing up browser, for url='" + url + "'", e);
    }
  }

}
