package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Component that implements XML serialization.
 * 
 */
public interface XMLSerializable extends JAXBObject {
	
	/**
	 * Serializes the body.
	 */
	void serializeBody(XMLSerializer target) throws SAXException;

	/**
	 * Serializes all the attributes.
	 */
	void serializeAttributes(XMLSerializer target) throws SAXException;

	/**
	 * Serializes all the namespace URIs.
	 */
	void serializeURIs(XMLSerializer target) throws SAXException;
}
