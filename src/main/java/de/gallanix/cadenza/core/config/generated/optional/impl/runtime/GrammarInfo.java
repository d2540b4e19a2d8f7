package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Holds runtime information of a generated grammar.
 * 
 */
public interface GrammarInfo
{

    /**
     * Returns the handler that unmarshals the element with this namespace URI and local name,
     * running in the given context.
     */
    UnmarshallingEventHandler createUnmarshaller( String uri,
                                                  String localName,
                                                  UnmarshallingContext cc );

    /**
     * Maps a root element name to its Java class.
     */
    Class getRootElement( String namespaceURI,
                          String localName );

    /**
     * The list of points to where probing is done.
     * 
     * @return
     * The list of points to where probing is done.
     * Each token is either of the two:
     * <ol> 
     *  <li>"start" -- probing happens during
     *      {@link UnmarshallingEventHandler#enterElement(String, String, String, org.xml.sax.Attributes)}
     *  <li>namespace URI of an ID attribute -- then the point is in 
     *      {@link UnmarshallingEventHandler#enterAttribute(String, String, String)}
     * </ol>
     */
    String[] getProbePoints();

    /**
     * Returns true if the given namespace/localName combination is valid.
     */
    boolean recognize( String namespaceURI,
                       String localName );

    /**
     * When the field is declared as an interface, return the default implementation.
     */
    Class getDefaultImplementation( Class javaType );

    /**
     * Returns the schema grammar used for validation; building it may fail with a JAXBException.
     */
    Grammar getGrammar()
        throws JAXBException;

    /**
     * Casts a content object to its serializable runtime view.
     */
    XMLSerializable castToXMLSerializable( Object o );

    /**
     * Casts a content object to its validatable runtime view.
     */
    ValidatableObject castToValidatableObject( Object o );
}
