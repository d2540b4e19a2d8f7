/*
 * Wraps another SAX unmarshaller handler behind an interning XML reader: the wrapped handler
 * becomes the content handler and receives parse events through this reader, while validation
 * events and the final result are passed straight to it.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import com.sun.xml.bind.unmarshaller.InterningXMLReader;

import javax.xml.bind.JAXBException;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * The adapter class.
 * 
 */
final class InterningUnmarshallerHandler extends InterningXMLReader implements
		SAXUnmarshallerHandler {

	/** Internal reference to the core UnmarshallerHandler. */
	private final SAXUnmarshallerHandler core;

	/**
	 * Constructor.
	 * 
	 * @param core the wrapped unmarshaller handler
	 */
	InterningUnmarshallerHandler(final SAXUnmarshallerHandler core) {
		// Makes core the receiver of the content events this reader passes on.
		this.setContentHandler(core);
		this.core = core;
	}

	/**
	 * {@inheritDoc}
	 */
	public void handleEvent(final ValidationEvent event,
			final boolean canRecover) throws SAXException {
		this.core.handleEvent(event, canRecover);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getResult() throws JAXBException, IllegalStateException {
		return this.core.getResult();
	}

}
