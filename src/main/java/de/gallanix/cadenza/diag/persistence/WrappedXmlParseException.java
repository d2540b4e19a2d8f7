/*
 * Carries a checked XmlParseException through code that cannot declare it, as an unchecked
 * exception whose cause getXmlParseException recovers.
 */
package de.gallanix.cadenza.diag.persistence;

import de.gallanix.lib.io.XmlParseException;

public class WrappedXmlParseException extends RuntimeException {

  public WrappedXmlParseException(final XmlParseException e) {
    super(e);
  }

  public XmlParseException getXmlParseException() {
    return (XmlParseException) getCause();
  }
}
