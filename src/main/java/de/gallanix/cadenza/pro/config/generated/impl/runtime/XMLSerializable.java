package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Java content interface that knows how to serialize itself into XML.
 */
public interface XMLSerializable extends JAXBObject {
    
    /**
     * Called when the object should write its content body.
     */
    void serializeBody( XMLSerializer target ) throws SAXException;
    
    /**
     * Called when the object should write its attributes.
     */
    void serializeAttributes( XMLSerializer target ) throws SAXException;
    
    /**
     * Called when the object should write its namespace URIs.
     */
    void serializeURIs( XMLSerializer target ) throws SAXException;
    
}
