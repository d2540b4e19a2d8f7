/*
 * Runs a template's desktop processing under a fixed parent component. The constructor binds the
 * processing type and the parent, and execute fetches that processing from the template and hands
 * it the parent.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IDesktopProcessing;
import de.gallanix.cadenza.api.template.ITemplate;

import java.awt.Component;

public class DesktopExecutionStrategy extends AbstractExecutionStrategy<IDesktopProcessing> {

	private final Component parentComponent;

	public DesktopExecutionStrategy(Component parentComponent) {
		super(IDesktopProcessing.class);
		this.parentComponent = parentComponent;
	}

	@Override
	public void execute(ITemplate template) throws ProcessExecutionFailedException {
		getProcessing(template).execute(parentComponent);
	}

}
