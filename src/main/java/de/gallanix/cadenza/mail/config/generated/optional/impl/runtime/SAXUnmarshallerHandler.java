package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * 
 * {@link UnmarshallerHandler} that is a {@link ContentHandler}.
 * 
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

    /**
     * Reports a validation event to this handler.
     * 
     * @param event
     *      The event to report.
     * @param canRecover
     *      Whether unmarshalling can continue after this event.
     * 
     * @throws SAXException
     */
    void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
