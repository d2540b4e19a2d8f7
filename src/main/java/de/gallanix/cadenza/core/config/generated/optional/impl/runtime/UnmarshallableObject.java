/*
 * Lets an object supply the event handler that unmarshals into it, bound to the given
 * unmarshalling context.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

public interface UnmarshallableObject
{
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
