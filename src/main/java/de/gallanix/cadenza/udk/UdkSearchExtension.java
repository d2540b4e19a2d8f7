/*
 * Opens an external browser on a URL built from the user's search text. Each search call looks up
 * the browser extension afresh from the provider. It then encodes the text, substitutes it into
 * the shared MessageFormat template and passes the resulting URL to that browser. The label shown
 * for this search comes from the injected resources.
 */
package de.gallanix.cadenza.udk;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.lfu.navigator.search.INavigatorSearchExtension;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;

public class UdkSearchExtension implements INavigatorSearchExtension {

  private static final Logger logger = Logging.getLogger(UdkSearchExtension.class);

  private final MessageFormat urlTemplate;
  private final IExtensionProvider<IPlatformExtension> registry;
  private final IResources resources;

  public UdkSearchExtension(IExtensionProvider<IPlatformExtension> registry, MessageFormat urlTemplate, IResources resources) {
    this.registry = registry;
    this.urlTemplate = urlTemplate;
    this.resources = resources;
  }

  @Override
  public void search(String searchString) {
    try {
      IExternalBrowserExtension externalBrowserExtension = registry.getExtension(IExternalBrowserExtension.class);
      // Without a browser extension the search only logs a warning and returns, so the navigator
      // sees no error.
      if (externalBrowserExtension == null) {
        logger.warn("No ExternalBrowserExtension found");
        return;
      }
      // The text is URL-encoded as ISO-8859-1 and fills placeholder {0} of the template; a
      // template ending in q={0} with the text a b yields q=a+b.
      externalBrowserExtension.showDocument(new URL(urlTemplate.format(new Object[] {URLEncoder.encode(searchString, "ISO-8859-1")})));
    } catch (IOException e) {
      logger.error("could not search UDK for " + searchString, e);
    }
  }

  @Override
  public String getDescription() {
    return resources.getString("udkSearchLabel");
  }
}
