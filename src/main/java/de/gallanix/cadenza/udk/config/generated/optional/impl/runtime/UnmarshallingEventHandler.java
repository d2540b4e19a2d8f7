package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the SAX-like events of the unmarshalling process.
 */
public interface UnmarshallingEventHandler
{
	/**
	 * This method is used by a child validator to find the true
	 * "owner".
	 * 
     * <p>
     * This value must be constant throughout the life time of this object.
   	 */
	Object owner();

    /**
     * Element and attribute events arrive in document order; each enter call is matched by a leave
     * call with the same names.
     */
    void enterElement( String namespaceUri, String localName, String qName,
    		            Attributes atts ) throws SAXException;
    void leaveElement( String namespaceUri, String localName, String qName )
    		   throws SAXException;

	/**
	 * Receives character content of the current element or attribute.
	 */
	void text( String value )
			   throws SAXException;

	void enterAttribute(String namespaceUri,
		                 String localName, 
		                 String qName )
		   throws SAXException ;

	void leaveAttribute(String namespaceUri,
		                 String localName, 
		                 String qName )
		   throws SAXException ;

	/**
	 * this method will be called when a child component finishes
	 * unmarshalling an element.
	 */
	void leaveChild( int nextState ) throws SAXException ;

}
