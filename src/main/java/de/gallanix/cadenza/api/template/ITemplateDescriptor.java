/*
 * Adds the template type to a template's name and print name.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.IDescriptor;

public interface ITemplateDescriptor extends IDescriptor {
	TemplateType getTemplateType();
}
