package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles the SAX events for one element being unmarshalled.
 * 
 */
public interface UnmarshallingEventHandler {

    /**
     * Invoked when an element is entered.
     */
    void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException;

    /**
     * Invoked when an element is left.
     */
    void leaveElement(String uri, String local, String qname) throws SAXException;

    /**
     * Invoked when character data is received.
     */
    void text(String literal) throws SAXException;

    /**
     * Invoked when an attribute is entered.
     */
    void enterAttribute(String uri, String local, String qname) throws SAXException;

    /**
     * Invoked when the currently-processed attribute ends.
     */
    void leaveAttribute(String uri, String local, String qname) throws SAXException;

    /**
     * Receives a leave event from a child.
     * 
     * @exception SAXException
     *            when such an error condition should reject the whole
     *            unmarshalling process.
     */
    void leaveChild(int nextState) throws SAXException;

    /**
     * Retrieves the object being unmarshalled by this handler.
     * 
     * @return the associated object.
     */
    Object owner();
}
