package de.gallanix.cadenza.executecsv.config.generated.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

final class InterningUnmarshallerHandler extends InterningXMLReader
    implements SAXUnmarshallerHandler {

    InterningUnmarshallerHandler( SAXUnmarshallerHandler core ) {
        // allow the interning reader to forward SAX events
        // to this particular instance of unmarshall handler
        setContentHandler(core);
        this.core = core;
    }

    private final SAXUnmarshallerHandler core;

    // delegate the following two methods to the core

    public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException {
        core.handleEvent(event,canRecover);
    }

    public Object getResult() throws JAXBException, IllegalStateException {
        return core.getResult();
    }
}
