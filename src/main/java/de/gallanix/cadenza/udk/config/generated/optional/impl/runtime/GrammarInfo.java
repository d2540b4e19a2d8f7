package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Gives access to the root elements, unmarshallers and grammar
 * of a set of generated classes.
 */
public interface GrammarInfo {

	/**
	 * ordered array of the names of probe points
	 * reported by this element.
	 * May return  null.
	 */
	String[] getProbePoints();

	/**
	 * Tells whether an element with this namespace URI and local name is one of the root elements
	 * known here.
	 */
	boolean recognize(String namespaceURI, String localName);

	/**
	 * creates a unmarshaller for this element.
	 * 
	 * @return
	 *      null if the unmarshaller is not found.
	 */
	UnmarshallingEventHandler createUnmarshaller(
		String namespaceURI, String localName,
		UnmarshallingContext context );

	Grammar getGrammar() throws JAXBException;

	/**
	 * Maps a generated interface to the class that implements it.
	 */
	Class getDefaultImplementation(Class correspondingInterface);
	/**
	 * Looks up the class bound to the root element with this URI and local name.
	 */
	Class getRootElement(String uri, String localName);

	XMLSerializable castToXMLSerializable( Object o );
	ValidatableObject castToValidatableObject( Object o );
}
