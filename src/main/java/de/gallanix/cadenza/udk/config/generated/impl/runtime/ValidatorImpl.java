/*
 * Each validate call wraps the configured event handler in one that clears a shared flag on any
 * event. The boolean result therefore says whether anything was reported, while the wrapped
 * handler still decides whether to go on. Failures raised inside SAX callbacks always surface as
 * ValidationException.
 */
package de.gallanix.cadenza.udk.config.generated.impl.runtime;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationException;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.DefaultValidationEventHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Checks content objects without a schema grammar: an element is serialized and its events are
 * unmarshalled again by the generated state machines, so whatever they cannot take is reported.
 * Other objects are only checked for missing values.
 */
public class ValidatorImpl implements Validator {

  private final GrammarInfo grammarInfo;
  /**
   * DefaultValidationEventHandler stops at the first error or fatal error, so by default invalid
   * content makes validate throw rather than return false.
   */
  private ValidationEventHandler eventHandler = new DefaultValidationEventHandler();

  public ValidatorImpl(GrammarInfo grammarInfo) {
    this.grammarInfo = grammarInfo;
  }

  public boolean validate(Object content) throws JAXBException {
    if (!(content instanceof XMLSerializable)) {
      throw new IllegalArgumentException("Not a content object of this package: " + content);
    }
    // A one-element array because the anonymous handler cannot assign a local variable; any event,
    // even a warning, marks the content invalid.
    final boolean[] valid = {true};
    ValidationEventHandler handler = new ValidationEventHandler() {
      public boolean handleEvent(ValidationEvent event) {
        valid[0] = false;
        return eventHandler.handleEvent(event);
      }
    };
    XMLSerializable serializable = (XMLSerializable) content;
    try {
      if (content instanceof Element) {
        XMLSerializer serializer = new XMLSerializer(
            new InterningUnmarshallerHandler(new UnmarshallingContext(grammarInfo, handler, true)), handler);
        serializer.startDocument();
        serializable.serializeBody(serializer);
        serializer.endDocument();
      } else {
        // Non-element content has no state machine to replay into, so events are discarded and
        // only missing values are reported; the dummy content element gives attributes a place.
        XMLSerializer serializer = new XMLSerializer(new DefaultHandler(), handler);
        serializer.startElement("", "content");
        serializable.serializeAttributes(serializer);
        serializer.endAttributes();
        serializable.serializeBody(serializer);
        serializer.endElement();
      }
    } catch (SAXException e) {
      JAXBException x = Util.unwrap(e, new ValidationException(e));
      // A MarshalException from the serializer or an UnmarshalException from the context is
      // rewrapped with its message kept.
      throw x instanceof ValidationException ? x : new ValidationException(x.getMessage(), x);
    }
    return valid[0];
  }

  public boolean validateRoot(Object rootElement) throws JAXBException {
    if (!(rootElement instanceof Element)) {
      throw new ValidationException("Not a root element: " + rootElement);
    }
    return validate(rootElement);
  }

  public void setEventHandler(ValidationEventHandler handler) {
    // null restores the default, so eventHandler is never null.
    eventHandler = handler == null ? new DefaultValidationEventHandler() : handler;
  }

  public ValidationEventHandler getEventHandler() {
    return eventHandler;
  }

  /**
   * No properties are supported; every name is rejected.
   */
  public void setProperty(String name, Object value) throws PropertyException {
    throw new PropertyException(name, value);
  }

  public Object getProperty(String name) throws PropertyException {
    throw new PropertyException(name);
  }
}
