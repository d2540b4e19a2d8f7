package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Event handlers form a stack of states, one per object being unmarshalled; a child handler
 * returns control to its parent through leaveChild.
 */
public interface UnmarshallingEventHandler {

	/**
	 * Returns the object that owns this handler.
	 * 
	 * @return the owner of this handler
	 */
	public Object owner();

	/**
	 * Called when a start tag is encountered.
	 */
	public void enterElement(String nsUri, String localName, String qname, Attributes atts) throws SAXException;

	/**
	 * Called when an end tag is encountered.
	 * 
	 * @param nsUri
	 * @param localName
	 * @param qname
	 */
	public void leaveElement(String nsUri, String localName, String qname) throws SAXException;

	/**
	 * Receives character content; it may arrive in several pieces for one element.
	 */
	public void text(String str) throws SAXException;

	/**
	 * Attributes are reported as enter/text/leave events, like elements, so one state machine
	 * handles both.
	 */
	public void enterAttribute(String nsUri, String localName, String qname) throws SAXException;

	public void leaveAttribute(String nsUri, String localName, String qname) throws SAXException;

	/**
	 * Called when a child unmarshaller has finished handling a child element.
	 * This method is called from the context of the parent, and used to
	 * manipulate the parent's state.
	 * 
	 * @param nextState
	 *            the state the parent continues with.
	 */

	public void leaveChild(int nextState) throws SAXException;

}
