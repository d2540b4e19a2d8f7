/*
 * Lets a template expose the precondition that decides whether it can use a table result.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;

public interface IBasicTemplate {

	public ITemplatePrecondition getPrecondition();
}
