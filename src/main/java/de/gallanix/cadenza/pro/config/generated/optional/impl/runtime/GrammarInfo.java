/*
 * Declares the schema lookups that the generated runtime relies on: mapping interfaces to
 * implementation classes, element names to root classes and handlers, and narrowing untyped
 * objects to its serialization types.
 */
package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Information about the schema grammar.
 * 
 */
public interface GrammarInfo {

    Class getDefaultImplementation(Class interfaceType);

    String[] getProbePoints();

    UnmarshallingEventHandler createUnmarshaller(String uri, String localName, UnmarshallingContext context);

    Class getRootElement(String uri, String localName);

    boolean recognize(String uri, String localName);

    Grammar getGrammar() throws JAXBException;

    /**
     * Both casts take an untyped object; a ValidatableObject is also an XMLSerializable.
     */
    ValidatableObject castToValidatableObject(Object        o);
    XMLSerializable   castToXMLSerializable  (Object o);


}
