/*
 * Receives SAX-style callbacks while unmarshalling: entering and leaving elements and attributes,
 * and text content. owner returns the object the handler belongs to, leaveChild receives a
 * next-state number, and every callback may throw SAXException.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler{
    Object owner();
    void enterElement( String uri, String local, String qname, Attributes atts )
        throws SAXException;
    void leaveElement( String uri, String local, String qname )
        throws SAXException;
    void text( String str )
        throws SAXException;
    void enterAttribute( String uri, String local, String qname )
        throws SAXException;
    void leaveAttribute( String uri, String local, String qname )
        throws SAXException;
    void leaveChild( int nextState )
        throws SAXException;
}
