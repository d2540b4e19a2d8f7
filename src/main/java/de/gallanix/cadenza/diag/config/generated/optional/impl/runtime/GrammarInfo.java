package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * A provider interface.
 * 
 * Different classes in the object model tree need different information to
 * implement marshaling and unmarshaling.
 * 
 * To hide it and to separate GrammarInfoFacade from the rest of the system,
 * generated classes must not contain any information to be passed to
 * GrammarInfoFacade. Instead, they expose them through this interface.
 * 
 * GrammarInfoFacade implements this interface.
 */

public interface GrammarInfo {

	/**
	 * Creates the handler for a root element found by namespace URI and local name; the shown code
	 * gives no result for an unknown element.
	 */
	public UnmarshallingEventHandler createUnmarshaller(String uri, String localName, UnmarshallingContext context);

	/**
	 * Maps a root element name to the generated class that represents it.
	 */
	public Class getRootElement(String uri, String localName);

	public String[] getProbePoints();

	/**
	 * Decides from the schema location and version attribute whether a document belongs to this
	 * grammar.
	 */
	public boolean recognize(String schemaLocation, String versionAttribute);

	public Class getDefaultImplementation(Class clazz);

	/**
	 * Building the grammar can fail, so callers must handle JAXBException.
	 */
	public Grammar getGrammar() throws JAXBException;

	/**
	 * @param o
	 *            element
	 * @return element cast to XMLSerializable
	 */
	public XMLSerializable castToXMLSerializable(Object o);

	/**
	 * @param o
	 *            element
	 * @return element cast to ValidatableObject
	 */
	public ValidatableObject castToValidatableObject(Object o);
}
