package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

/**
 * An object (either a content object or a content property)
 * that can be unmarshalled from source XML.
 */
public interface UnmarshallableObject {
    /**
     * Creates an unmarshaller (a callback object that
     * handles parsing of this object).
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ); 
}
