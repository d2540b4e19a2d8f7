/*
 * Logs a warning for each absent system property reported to it, pushing the context given at
 * construction onto the nested diagnosis context just for that warning, so the log line carries
 * it.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public class LoggingErrorHandler implements IPropertyErrorHandler {

  private final String context;

  private final Logger logger = Logging.getLogger(this.getClass());

  public LoggingErrorHandler(String context) {
    this.context = context;
  }

  public void systemPropertyAbsent(String propertyName) {
    Logging.getNdc().push(context);
    logger.warn("System property " + propertyName + " not set.");
    Logging.getNdc().pop();
  }
}
