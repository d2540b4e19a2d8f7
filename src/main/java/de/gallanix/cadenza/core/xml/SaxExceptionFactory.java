/*
 * Builds SAXExceptions whose message text embeds the full stack trace of another exception, with
 * an optional caller message in front; the cause is carried only as text.
 */
package de.gallanix.cadenza.core.xml;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.xml.sax.SAXException;

public class SaxExceptionFactory {

  public static SAXException createSaxException(String msg, Exception exception) {
    String description = msg +" ("+ExceptionUtils.getFullStackTrace(exception)+")";
    return new SAXException(description);
  }

  public static SAXException createSaxException(Exception exception) {
    String description = ExceptionUtils.getFullStackTrace(exception);
    return new SAXException(description);
  }

}
