package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Extends JAXBObject, so every serializable object is also a JAXB object. Per the contracts below,
 * serializeURIs runs before serializeAttributes and serializeBody, so any prefixes it declares are
 * already in scope when attributes and text are written. All three report failures as
 * SAXException.
 */
public interface XMLSerializable extends JAXBObject {

    /**
     * Performs serialization.
     * 
     * @param context
     *            This object is used to access functionalities implemented on
     *            the serialization process. See the javadoc of
     *            {@link XMLSerializer} for details.
     */
    public void serializeBody(XMLSerializer context) throws SAXException;

    /**
     * Performs serialization for attributes.
     * 
     * @param context
     *            This object is used to access functionalities implemented on
     *            the serialization process. See the javadoc of
     *            {@link XMLSerializer} for details.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException;

    /**
     * Allows XML serializable objects to declare additional namespace
     * prefixes to be used.
     * 
     * <p>
     * This method allows the implementation to declare such prefixes before
     * {@link #serializeAttributes(XMLSerializer)} and {@link #serializeBody(XMLSerializer)} are called.
     * 
     * <p>
     * For example,
     * 
     * <pre>
     *   //
     *   // this method binds two URIs:
     *   //
     *   public void {@link #serializeURIs(XMLSerializer)} {
     *     w.declareURI("http://example.org/");
     *     w.declareURI("http://example.org/aaa");
     *   }
     *   
     *   //
     *   // call the getValueString method that needs the curent context:
     *   //
     *   public void {@link #serializeBody(XMLSerializer)} {
     *     w.getValueString(datatypeValue);
     *   }
     * </pre>
     * 
     * @param context
     *            This object is used to access functionalities implemented on
     *            the serialization process. See the javadoc of
     *            {@link XMLSerializer} for details.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException;
}
