/*
 * Implemented by objects that create an UnmarshallingEventHandler for a given
 * UnmarshallingContext.
 */
package net.gallanix.cadenza.objecttypes.schema.impl.runtime;

public interface UnmarshallableObject {
  public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context);
}
