/*
 * Opens URLs through the Java Web Start BasicService and falls back to BrowserControl when the
 * service reports failure. On Windows, file URLs skip the service and go straight to
 * BrowserControl.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.lib.basics.net.UrlUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.BrowserControl;
import de.gallanix.lib.tools.os.WindowsUtilities;

import java.net.URL;

import javax.jnlp.BasicService;

import net.gallanix.commons.core.util.Ensure;

public class JnlpExternalBrowserExtension implements IExternalBrowserExtension {

  private static final Logger logger = Logging.getLogger(JnlpExternalBrowserExtension.class);
  private final BasicService basicService;

  public JnlpExternalBrowserExtension(BasicService basicService) {
    Ensure.ensureArgumentNotNull(basicService);
    this.basicService = basicService;
  }

  public boolean isJnlp() {
    return basicService != null;
  }

  @Override
  public void showDocument(URL url) {
    // The short-circuit order matters here. For a Windows file URL the service is never called.
    // Otherwise BrowserControl runs only when showDocument returns false.
    if (useDefaultApplication(url) || !basicService.showDocument(url)) {
      BrowserControl.displayUrl(url);
    }
  }

  private boolean useDefaultApplication(URL url) {
    return UrlUtilities.isFileUrl(url) && WindowsUtilities.isWindows();
  }
}
