package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

/**
 * components that implements unmarshaller.
 * 
 */
public interface UnmarshallableObject {
	/**
	 * creates a new unmarshaller.
	 * 
	 * @param context
	 *        the given UnmarshallingContext will be used as the parent context.
	 */
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
