/*
 * Logs each JAXB validation event as its location, using 'unknown url' when the locator has none,
 * then the linked exception if present or else the event message.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.URL;
import java.text.MessageFormat;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;

public class SimpleValidationEventHandler implements ValidationEventHandler {

  private final Logger logger = Logging.getLogger(SimpleValidationEventHandler.class);

  public boolean handleEvent(ValidationEvent event) {
    ValidationEventLocator locator = event.getLocator();
    URL url = locator.getURL();
    logger.error(MessageFormat.format("{0}: Line {1} Column {2}", (url == null) ? "unknown url" : url.toString(), new Integer(locator.getLineNumber()),
        new Integer(locator.getColumnNumber())));
    Throwable cause = event.getLinkedException();
    if (cause != null) {
      logger.error(cause);
    }
    else {
      logger.error(event.getMessage());
    }
    // Returning false tells the JAXB provider to stop the current operation, so the first
    // validation event aborts the unmarshal.
    return false;
  }
}
