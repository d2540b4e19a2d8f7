package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Unmarshaller handler that can also be notified of validation events.
 */
public interface SAXUnmarshallerHandler
    extends UnmarshallerHandler
{
    /**
     * Reports a validation event; canRecover tells whether unmarshalling can go on after it.
     */
    void handleEvent( ValidationEvent event,
                      boolean canRecover )
        throws SAXException;
}
