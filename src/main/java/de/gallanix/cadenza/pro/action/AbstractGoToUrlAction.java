/*
 * Abstract Swing action that opens one fixed URL in an external browser. The constructor checks
 * its arguments and parses the URL string once. Each execute call looks up the browser extension
 * from the platform extension provider and hands it the stored URL; the parent component is not
 * used.
 */
package de.gallanix.cadenza.pro.action;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;

import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;

public abstract class AbstractGoToUrlAction extends SmartAction {

  private final IExtensionProvider<IPlatformExtension> extensionProvider;
  private final URL url;

  public AbstractGoToUrlAction(
      IExtensionProvider<IPlatformExtension> extensionProvider,
      String label,
      Icon icon,
      String urlString) {
    super(label, icon);
    setToolTipText(urlString);
    Ensure.ensureArgumentNotNull(extensionProvider);
    Ensure.ensureArgumentNotNull(urlString);
    try {
      this.url = new URL(urlString);
    }
    catch (MalformedURLException e) {
      // A malformed URL string is rethrown as an unchecked exception, so construction fails at
      // once and the final url field is never left unset.
      throw new UnreachableCodeReachedException(e);
    }
    this.extensionProvider = extensionProvider;
  }

  @Override
  public final void execute(Component parentComponent) {
    IExternalBrowserExtension externalBrowserExtension = extensionProvider
        .getExtension(IExternalBrowserExtension.class);
    externalBrowserExtension.showDocument(url);
  }
}
