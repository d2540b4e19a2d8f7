/*
 * An unmarshaller handler that also accepts validation events; UnmarshallingContext throws when
 * canRecover is false or the handler refuses.
 */
package de.gallanix.cadenza.udk.config.generated.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
  public void handleEvent(final ValidationEvent event, final boolean canRecover) throws SAXException;
}
