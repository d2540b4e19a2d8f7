/*
 * Routes open requests by file extension. A file URL is turned into a file, and a file whose
 * extension has a registered strategy goes to that strategy. Everything else, including non-file
 * URLs and files without a match, falls back to the default strategy given at construction.
 * Strategies are kept in a plain map, so registering an extension a second time replaces the
 * earlier strategy.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.basics.net.UrlUtilities;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IFileOpenStrategy;
import de.gallanix.lib.io.IOpenStrategy;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ExtensionDependentUrlOpenStrategy implements IOpenStrategy {

  private final IOpenStrategy defaultOpenStrategy;
  private final Map<String, IFileOpenStrategy> extensionOpenStrategies = new HashMap<String, IFileOpenStrategy>();

  public ExtensionDependentUrlOpenStrategy(IOpenStrategy defaultOpenStrategy) {
    this.defaultOpenStrategy = defaultOpenStrategy;
  }

  @Override
  public void open(URL url) throws IOException {
    if (UrlUtilities.isFileUrl(url)) {
      // Delegating to open(File) gives file URLs the same per-extension routing as direct file
      // requests.
      open(FileUtilities.toFile(url));
    }
    else {
      defaultOpenStrategy.open(url);
    }
  }

  @Override
  public void open(File file) throws IOException {
    // The key must have the same form that getExtension returns. Any other form, or no
    // registration at all, gives a null lookup and sends the file to the default strategy.
    IFileOpenStrategy extensionOpenStrategy = extensionOpenStrategies.get(net.gallanix.commons.core.io.FileUtilities.getExtension(file));
    if (extensionOpenStrategy != null) {
      extensionOpenStrategy.open(file);
    }
    else {
      defaultOpenStrategy.open(file);
    }
  }

  public void registerStrategyForExtension(String extension, IFileOpenStrategy extensionOpenStrategy) {
    extensionOpenStrategies.put(extension, extensionOpenStrategy);
  }
}
