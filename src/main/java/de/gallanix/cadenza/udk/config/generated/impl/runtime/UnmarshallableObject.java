/*
 * Content object that builds the event handler which fills it.
 */
package de.gallanix.cadenza.udk.config.generated.impl.runtime;

public interface UnmarshallableObject {
  public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context);
}
