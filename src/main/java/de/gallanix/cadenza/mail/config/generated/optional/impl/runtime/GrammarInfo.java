package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Interface between the generated classes and the runtime library.
 */
public interface GrammarInfo {
    
    /** Creates an unmarshaller for the element of the specified name. */
    UnmarshallingEventHandler createUnmarshaller( String uri, String local, UnmarshallingContext parent );

    /** Gets the Class object bound to the root element of the specified name. */
    Class getRootElement( String uri, String local );

    /** Gets the list of probe points. */
    String[] getProbePoints();
    
    /** Tests if the element of the specified name is recognized. */
    boolean recognize( String fieldUri, String fieldLocal );

    /** Gets the Class object that represents the default implementation of an interface. */
    Class getDefaultImplementation( Class face );

    /**
     * Gets the grammar object.
     * 
     * @throws JAXBException
     *      If the grammar cannot be obtained.
     */
    Grammar getGrammar() throws JAXBException;
    
    /**
     * Casts the specified object to {@link XMLSerializable}.
     */
    XMLSerializable castToXMLSerializable(Object o);
    
    /**
     * Casts the specified object to {@link ValidatableObject}.
     * 
     * @see #castToXMLSerializable(Object)
     */
    ValidatableObject castToValidatableObject(Object o);
}
