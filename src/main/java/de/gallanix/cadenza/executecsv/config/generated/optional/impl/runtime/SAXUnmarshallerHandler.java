/*
 * A JAXB unmarshaller handler that also takes validation events, each flagged recoverable or not;
 * it may throw SAXException.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler
    extends UnmarshallerHandler {
    void handleEvent( ValidationEvent event, boolean canRecover )
        throws SAXException;
}
