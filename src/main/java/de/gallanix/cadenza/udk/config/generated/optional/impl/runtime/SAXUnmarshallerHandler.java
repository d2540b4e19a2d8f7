package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Extension to the "standard" UnmarshallHandler.
 * 
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
	/**
	 * handles a validation event.
	 */
	void handleEvent(ValidationEvent event, boolean canRecover) throws SAXException ;
}
