package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * State machine fed with SAX-style events while one object is being unmarshalled.
 */
public interface UnmarshallingEventHandler
{
    /**
     * Returns the actual object being unmarshalled to.
     */
    Object owner();

    /**
     * Called when an element is entered.
     */
    public void enterElement( String ns,
                              String local,
                              String qname,
                              Attributes atts ) throws SAXException;

    /**
     * Called when an element is left; the names match the ones given to enterElement.
     */
    public void leaveElement( String ns,
                              String local,
                              String qname ) throws SAXException;

    /**
     * Receives character data found inside the current element.
     */
    public void text( String value ) throws SAXException;

    /**
     * Attribute events come in pairs, each enterAttribute followed by a leaveAttribute.
     */
    public void enterAttribute( String ns,
                                String local,
                                String qname ) throws SAXException;

    public void leaveAttribute( String ns,
                                String local,
                                String qname ) throws SAXException;

    /**
     * Called when a child is left, with the state number to continue from.
     */
    public void leaveChild( int nextState ) throws SAXException;
}
