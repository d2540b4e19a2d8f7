package de.gallanix.cadenza.api.template;

/**
 * Loaded template; its descriptor gives its name and type.
 */
public interface ITemplate {
	ITemplateDescriptor getDescriptor();

	/**
	 * The processing of the given type that the template offers, or <code>null</code>; by default
	 * the template itself where it is of that type.
	 */
	default <T> T get(Class<T> type) {
		return type.isInstance(this) ? type.cast(this) : null;
	}
}
