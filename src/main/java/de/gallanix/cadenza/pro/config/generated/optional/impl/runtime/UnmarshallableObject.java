package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

/**
 * Implemented by objects whose contents can be unmarshalled.
 * 
 */
public interface UnmarshallableObject {

    /**
     * Create a fresh unmarshaller capable of unmarshalling contents of this
     * object. The returned {@link UnmarshallingEventHandler} becomes
     * the target of {@link UnmarshallingEventHandler#enterElement
     * enterElement}, {@link UnmarshallingEventHandler#enterAttribute
     * enterAttribute}, {@link UnmarshallingEventHandler#text text} and leave
     * events.
     * 
     * @return
     *            returns a new instance of the {@link UnmarshallingEventHandler}.
     */
    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
