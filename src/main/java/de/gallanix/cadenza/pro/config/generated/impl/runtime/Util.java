package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

public final class Util {

  private Util() {
  }

  /** Reports a value that could not be printed; the event names the object that holds it. */
  public static void handlePrintConversionException(Object caller, Exception e, XMLSerializer serializer)
      throws SAXException {
    // A SAXException here was raised by the serializer itself, for example when reportError stops
    // on a missing value. It is passed on unchanged so that it is not reported a second time as a
    // print failure.
    if (e instanceof SAXException) {
      throw (SAXException) e;
    }
    serializer.reportError(new PrintConversionEventImpl(ValidationEvent.ERROR, "Value not printable: " + e,
        new ValidationEventLocatorImpl(caller), e));
  }

  /** The JAXB exception that a handler wrapped into the SAX exception, or a new one of the given kind. */
  static JAXBException unwrap(Exception e, JAXBException fallback) {
    // SAXException keeps its wrapped exception in getException(), not always in getCause(), so SAX
    // links are followed through that method. Example: a SAXException around a MarshalException
    // yields the MarshalException.
    Throwable cause = e;
    while (cause != null && !(cause instanceof JAXBException)) {
      cause = cause instanceof SAXException ? ((SAXException) cause).getException() : cause.getCause();
    }
    return cause != null ? (JAXBException) cause : fallback;
  }
}
