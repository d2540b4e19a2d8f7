package de.gallanix.cadenza.pro.config.generated.impl.runtime;

/**
 * Object that can provide its own unmarshalling event handler.
 */
public interface UnmarshallableObject {
    
    /**
     * Creates an event handler that unmarshals this object
     * within the given context.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
