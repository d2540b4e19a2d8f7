/*
 * Wraps a SAXUnmarshallerHandler so that it can be used where an InterningXMLReader is expected.
 * SAX content events pass through the InterningXMLReader base to the wrapped handler, which is set
 * as its content handler. Validation events and the final result go straight to that same handler.
 */
package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/*
 * Interns the SAX names before passing them on to the wrapped handler.
 */
final class InterningUnmarshallerHandler extends InterningXMLReader implements SAXUnmarshallerHandler {

  private final SAXUnmarshallerHandler core;

  InterningUnmarshallerHandler(final SAXUnmarshallerHandler core) {
    // The wrapped handler is registered as content handler here, so the handler that receives the
    // interned events is also the one whose result getResult returns.
    setContentHandler(core);
    this.core = core;
  }

  @Override
  public void handleEvent(final ValidationEvent event, final boolean canRecover)
      throws SAXException {
    core.handleEvent(event, canRecover);
  }

  @Override
  public Object getResult() throws JAXBException, IllegalStateException {
    return core.getResult();
  }

}
