/*
 * Contract for running a template in one output mode, such as desktop, file or image.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.ITemplate;

public interface ITemplateExecutionStrategy {

	public void execute(ITemplate template) throws ProcessExecutionFailedException;

}
