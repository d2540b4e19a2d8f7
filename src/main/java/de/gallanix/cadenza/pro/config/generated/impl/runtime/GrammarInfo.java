package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo {
    
    // create a new unmarshaller with a specified context . 
    UnmarshallingEventHandler createUnmarshaller( String uri, String localName, UnmarshallingContext context );
    
    // get the top level element decl which corresponds to the specified namespace uri and the local name .
    Class getRootElement( String uri, String localName );
    
    
    /**
     * Element names whose presence decides whether this grammar is used for a document; callers
     * are expected to probe for these names before unmarshalling.
     */
    String[] getProbePoints();
    
    boolean recognize( String uri, String localName );
    
    /**
     * Maps a content interface to the class that implements it, for use when a new instance has to
     * be created.
     */
    Class getDefaultImplementation( Class interface_ );
    
    Grammar getGrammar() throws JAXBException;
    
    XMLSerializable castToXMLSerializable(Object o);
    
    ValidatableObject castToValidatableObject(Object o);
}
