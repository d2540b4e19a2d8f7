/*
 * Opens a URL in an external browser by handing it directly to BrowserControl, with no fallback
 * path.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.lib.tools.BrowserControl;

import java.net.URL;

public class DefaultExternalBrowserExtension implements IExternalBrowserExtension {

  @Override
  public void showDocument(URL url) {
    BrowserControl.displayUrl(url);
  }
}
