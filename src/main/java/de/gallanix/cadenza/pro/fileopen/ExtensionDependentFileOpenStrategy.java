/*
 * Chooses how to open a file by its extension. A strategy registered for that extension wins;
 * otherwise the default strategy given at construction handles the file.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.DisyIOException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.io.FileUtilities;

public class ExtensionDependentFileOpenStrategy implements IFileOpenStrategy {

  private final IFileOpenStrategy defaultOpenStrategy;
  private final Map<String, IFileOpenStrategy> extensionOpenStrategies;

  public ExtensionDependentFileOpenStrategy(IFileOpenStrategy defaultOpenStrategy) {
    this.extensionOpenStrategies = new HashMap<String, IFileOpenStrategy>();
    this.defaultOpenStrategy = defaultOpenStrategy;
  }

  @Override
  public void openFile(File file) throws DisyIOException {
    // Keys are matched exactly, so a registered extension string must equal what
    // FileUtilities.getExtension returns, including case.
    IFileOpenStrategy extensionOpenStrategy = extensionOpenStrategies.get(FileUtilities
        .getExtension(file));
    // With no entry for the extension, the file falls through to the default strategy.
    if (extensionOpenStrategy != null) {
      extensionOpenStrategy.openFile(file);
    }
    else {
      defaultOpenStrategy.openFile(file);
    }
  }

  public void registerStrategyForExtension(String extension,
      IFileOpenStrategy extensionOpenStrategy) {
    // Registering the same extension again replaces the earlier strategy, because HashMap.put
    // overwrites the entry.
    extensionOpenStrategies.put(extension, extensionOpenStrategy);
  }
}
