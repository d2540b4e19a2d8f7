package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Single entry point through which every unmarshalling event passes, so errors and SAX events go
 * through one place.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

	/**
	 * Handles the unmarshaller's event. This method is invoked for any event
	 * arised during the unmarshalling, such as validation error, SAX event (in
	 * case there is no validation error), abort, etc.
	 * 
	 * @param event
	 *            event in the original form. Can be one of ValidationEvent,
	 *            MSVValidationEvent, or SAXParseException.
	 * @param fatal
	 *            Set true if the unmarshalling process cannot continue. This
	 *            method can still call UnmarshallerHandler.endDocument, but it
	 *            shouldn't expect that method will succeed. It can call
	 *            other method, but in that case, it should be prepared to
	 *            receive a SAXException.
	 * @exception SAXException
	 *                in case of the processing encountered a fatal error. This
	 *                will terminate the parsing.
	 */
	public void handleEvent(ValidationEvent event, boolean fatal) throws SAXException;
}
