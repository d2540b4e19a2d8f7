package de.gallanix.cadenza.api.template;

/**
 * Loaded template; its descriptor gives its name and type.
 */
public interface ITemplate {
	ITemplateDescriptor getDescriptor();
}
