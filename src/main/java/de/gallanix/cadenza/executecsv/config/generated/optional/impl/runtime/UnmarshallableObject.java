/*
 * Supplies an unmarshalling event handler for the object, built from the given context.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

public interface UnmarshallableObject{
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext u );
}
