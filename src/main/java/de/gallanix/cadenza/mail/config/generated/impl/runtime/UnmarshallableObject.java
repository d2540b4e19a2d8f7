/*
 * Content object that makes the event handler which fills it during unmarshalling.
 */
package de.gallanix.cadenza.mail.config.generated.impl.runtime;

public interface UnmarshallableObject {
  public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context);
}
