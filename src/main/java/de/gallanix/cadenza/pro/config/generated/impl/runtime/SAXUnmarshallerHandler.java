package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 *  Same thing as javax.xml.bind.UnmarshallerHandler,
 *  with an additional callback for validation events.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler /* and it extends ContentHandler */ {
    
    // event handler for validation error/warning/info.
    void handleEvent( ValidationEvent event, boolean recover ) throws SAXException;
}
