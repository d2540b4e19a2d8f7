/*
 * Wraps a SAXUnmarshallerHandler behind an InterningXMLReader: SAX content events pass through the
 * reader to core, while validation events and the unmarshalled result are forwarded to core
 * directly.
 */
package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

final class InterningUnmarshallerHandler
    extends InterningXMLReader
    implements SAXUnmarshallerHandler {
    
    InterningUnmarshallerHandler( SAXUnmarshallerHandler core ) {
        // Makes core the handler that receives the events this reader passes on.
        setContentHandler(core);
        this.core = core;
    }
     
    private final SAXUnmarshallerHandler core;
    
    public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException {
        core.handleEvent(event,canRecover);
    }
    
    public Object getResult() throws JAXBException, IllegalStateException {
        return core.getResult();
    }
}
