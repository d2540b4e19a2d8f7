/*
 * Executes a template's file processing against one target file fixed at construction. execute
 * asks the template for its IFileTemplate view and passes the target along.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IFileTemplate;
import de.gallanix.cadenza.api.template.ITemplate;

import java.io.File;

public class FileOutputExecutionStrategy extends AbstractExecutionStrategy<IFileTemplate> {

	private final File target;

	public FileOutputExecutionStrategy(File target) {
		super(IFileTemplate.class);
		this.target = target;
	}

	@Override
	public void execute(ITemplate template) throws ProcessExecutionFailedException {
		getProcessing(template).execute(target);
	}

}
