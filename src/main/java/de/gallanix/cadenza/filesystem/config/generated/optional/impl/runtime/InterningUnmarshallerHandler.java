/*
 * Wraps a SAXUnmarshallerHandler in an InterningXMLReader filter: SAX content events pass through
 * the filter to core, while validation events and the result go to core directly.
 */
package de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

final class InterningUnmarshallerHandler extends InterningXMLReader
    implements SAXUnmarshallerHandler {
  
  private final SAXUnmarshallerHandler core;
  
  /**
   * Every unmarshal path wraps its UnmarshallingContext in one of these.
   */
  InterningUnmarshallerHandler(final SAXUnmarshallerHandler core) {
    super();
    setContentHandler(core);
    this.core = core;
  }
  
  public void handleEvent(ValidationEvent event, boolean canRecover)
      throws SAXException {
    core.handleEvent(event, canRecover);
  }
  
  public Object getResult() throws JAXBException, IllegalStateException {
    return core.getResult();
  }
  
}
