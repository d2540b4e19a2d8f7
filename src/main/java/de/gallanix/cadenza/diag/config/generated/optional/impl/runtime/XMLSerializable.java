package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Implemented by the second level classes (that is, those classes
 * that represent schema components themselves.)
 * 
 */
public interface XMLSerializable extends JAXBObject {

	/**
	 * Generates SAX events that represent the body of this object.
	 * 
	 * The responsibility of this method is to only invoke serializeBody
	 * and/or serializeElement of the child objects.
	 */
	public void serializeBody(XMLSerializer target) throws SAXException;

	/**
	 * Generates SAX events that represents the attributes of this object.
	 */
	public void serializeAttributes(XMLSerializer target) throws SAXException;

	/**
	 * announce all the namespace URIs by using the specified XMLSerializer.
	 * XMLSerializer.startNamespacesDeclScope will be called between
	 * startTag and endTag events.
	 */
	public void serializeURIs(XMLSerializer target) throws SAXException;
}
