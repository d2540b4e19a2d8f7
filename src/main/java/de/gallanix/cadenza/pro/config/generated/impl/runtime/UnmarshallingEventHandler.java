package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  event callback from the unmarshaller.
 */
public interface UnmarshallingEventHandler {
    
    /**
     * Returns the content object that this handler fills in.
     */
    Object owner();
    
    // start the processing of a new element.
    void enterElement( String nsUri, String local, String qname, Attributes atts ) throws SAXException;
    
    // end of element
    void leaveElement( String nsUri, String local, String qname ) throws SAXException;
    
    
    /**
     * Receives character data for the current element or attribute; with SAX it can arrive in
     * several chunks.
     */
    void text( String value ) throws SAXException;
    
    // enter an attribute of this element.
    void enterAttribute( String nsUri, String local, String qname ) throws SAXException;
    
    // leave an attribute of this element.
    void leaveAttribute( String nsUri, String local, String qname ) throws SAXException;
    
    // notifies the end of processing of a child.
    //
    // @param nextState
    //      the state to continue with.
    void leaveChild( int nextState ) throws SAXException;
    
}
