/*
 * Hands out one shared MinimalLogger for every category name and a do-nothing diagnostic context.
 * configure creates the logger on its first call and sets the level on every call. getLogger
 * returns null until configure has run once.
 */
package de.gallanix.lib.logging.minimal;

import de.gallanix.lib.logging.ILoggerFactory;
import de.gallanix.lib.logging.ILoggingConfiguration;
import de.gallanix.lib.logging.INestedDiagnosisContext;
import de.gallanix.lib.logging.Logger;

public class MinimalLoggerFactory implements ILoggerFactory {

  private static MinimalLogger instance;
  private final INestedDiagnosisContext nullNdc = new NullNestedDiagnosisContext();

  @Override
  public void configure(ILoggingConfiguration configuration) {
    if (instance == null) {
      instance = new MinimalLogger();
    }
    instance.setLevel(configuration.getLoggingLevel());
  }

  @Override
  public Logger getLogger(String categoryName) {
    return instance;
  }

  @Override
  public INestedDiagnosisContext getNdc() {
    return nullNdc;
  }
}
