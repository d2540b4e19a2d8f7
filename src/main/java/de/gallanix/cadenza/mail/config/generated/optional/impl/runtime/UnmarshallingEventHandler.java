package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * {@link UnmarshallingEventHandler}s are assigned to handle
 * parsing of an element or attribute.
 * 
 */
public interface UnmarshallingEventHandler {

    /**
     * Returns the object that owns this handler.
     */
    public Object owner();

    /**
     * Called when a child element of this UnmarshallingHandler
     * was just entered.
     * 
     * @param uri
     *      The namespace URI of the child element.
     * @param local
     *      The local name of the child element.
     * @param qname
     *      The qname of the child element.
     * @param atts
     *      The attributes belonging to the child element.
     * 
     * @throws SAXException
     */
    public void enterElement( String uri, String local, String qname, Attributes atts ) throws SAXException;

    /**
     * Called when a child element of this UnmarshallingHandler
     * was just left.
     * 
     * @param uri
     *      The namespace URI of the child element.
     * @param local
     *      The local name of the child element.
     * @param qname
     *      The qname of the child element.
     * @throws SAXException
     */
    public void leaveElement( String uri, String local, String qname ) throws SAXException;

    /**
     * Called when text (PCDATA) is just occurred.
     * 
     * @param value
     *      The PCDATA.
     *      
     * @throws SAXException
     */
    public void text( String value ) throws SAXException;

    /**
     * Called when an attribute of this element was just entered.
     * 
     * @param uri
     *      The namespace URI of the attribute.
     * @param local
     *      The local name of the attribute.
     * @param qname
     *      The qname of the attribute.
     * @throws SAXException
     */
    public void enterAttribute( String uri, String local, String qname ) throws SAXException;

    /**
     * Called when an attribute of this element was just left.
     * 
     * @param uri
     *      The namespace URI of the attribute.
     * @param local
     *      The local name of the attribute.
     * @param qname
     *      The qname of the attribute.
     * @throws SAXException
     */
    public void leaveAttribute( String uri, String local, String qname ) throws SAXException;

    /**
     * Called when a child handler of this element was just ended.
     * 
     * @param nextState
     *      The state to continue with.
     * @throws SAXException
     */
    public void leaveChild( int nextState ) throws SAXException;
}
