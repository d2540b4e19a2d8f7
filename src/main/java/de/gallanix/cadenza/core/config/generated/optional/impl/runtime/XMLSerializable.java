/*
 * Extends JAXBObject with three callbacks that write an object's body, its attributes and its
 * namespace URIs to an XMLSerializer.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * JAXBObject that knows how to serialize itself into XML.
 * 
 */
public interface XMLSerializable
    extends JAXBObject
{
    void serializeBody( XMLSerializer target )
        throws SAXException;

    /**
     * Like the other two callbacks, this reports failure as a SAXException.
     */
    void serializeAttributes( XMLSerializer target )
        throws SAXException;

    void serializeURIs( XMLSerializer target )
        throws SAXException;
}
