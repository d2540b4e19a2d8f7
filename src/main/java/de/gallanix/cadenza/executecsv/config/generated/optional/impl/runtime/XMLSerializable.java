package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/** Implemented by an object that can be marshalled into XML. */
public interface XMLSerializable extends JAXBObject {

	/**
	 * Serializes the body of the object to XML.
	 * @exception SAXException
	 *		if the required ContentHandler throws a SAXException
	 */
	void serializeBody( XMLSerializer target ) throws SAXException;

	/**
	 * Serializes the XML attributes of the object to XML.
	 * @exception SAXException
	 *		if the required ContentHandler throws a SAXException
	 */
	void serializeAttributes( XMLSerializer target ) throws SAXException;

	/**
	 * Serializes the URI declaration of the object to XML.
	 * @exception SAXException
	 *		if the required ContentHandler throws a SAXException
	 */
	void serializeURIs( XMLSerializer target ) throws SAXException;

}
