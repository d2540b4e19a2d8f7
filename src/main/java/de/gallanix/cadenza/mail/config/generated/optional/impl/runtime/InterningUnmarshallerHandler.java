package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Interns the names of incoming SAX events and passes them on to
 * a wrapped {@link SAXUnmarshallerHandler}.
 */
final class InterningUnmarshallerHandler extends InterningXMLReader implements SAXUnmarshallerHandler {
    
    /** The core {@link SAXUnmarshallerHandler} implementation that this object delegates to. */
    private final SAXUnmarshallerHandler core;
    
    /**
     * 
     * Creates a unmarshaller instance.
     * 
     * @param core
     *      SAXUnmarshallerHandler implementation that will handle the actual unmarshalling.
     *      
     */
    InterningUnmarshallerHandler( SAXUnmarshallerHandler core ) {
        // The parent reader forwards the interned SAX events to core, so core receives names
        // already interned.
        setContentHandler(core);
        this.core = core;
    }

    @Override
    public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException {
        // Validation events skip the interning reader and go straight to core.
        core.handleEvent( event, canRecover );
    }


    @Override
    public Object getResult() throws JAXBException, IllegalStateException {
        // The result is whatever core built; this class adds nothing to it.
        return core.getResult();
    }
}
