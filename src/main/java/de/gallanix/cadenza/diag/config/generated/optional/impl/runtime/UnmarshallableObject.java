package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

/**
 * Implemented by classes that can be unmarshalled
 */

public interface UnmarshallableObject {

	/**
	 * Each unmarshallable class supplies its own handler, bound to the given context, which then
	 * receives the SAX events for its element.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);

}
