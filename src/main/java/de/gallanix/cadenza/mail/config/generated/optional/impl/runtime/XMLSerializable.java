package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Object that can write itself to an {@link XMLSerializer}.
 */
public interface XMLSerializable extends JAXBObject {
    /** Declare the namespace URIs used by this element. */
    public void serializeURIs(XMLSerializer context)  throws SAXException;

    /** Write attributes of this element if there are any. */
    public void serializeAttributes(XMLSerializer context)  throws SAXException;

    /** Write the content of this element. */
    public void serializeBody(XMLSerializer context)  throws SAXException;
}
