package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Adds to UnmarshallerHandler a way to report validation events, so the SAX pipeline can log them
 * or abort when recovery is impossible.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {

    /**
     * Logs a validation event.
     * 
     * <p>
     * This method may throw {@link SAXException} if the event can't be
     * recovered. In that case unmarshalling is aborted and the remaining
     * SAX events are ignored.
     * 
     * @param canRecover
     *        whether the unmarshaller can recover from this event.
     */
    void handleEvent(ValidationEvent ve, boolean canRecover) throws SAXException;
}
