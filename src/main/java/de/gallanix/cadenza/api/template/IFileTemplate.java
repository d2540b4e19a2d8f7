/*
 * Template that executes itself with a given file; FileOutputExecutionStrategy looks up this view.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;

import java.io.File;

public interface IFileTemplate extends ITemplate {
	public void execute(File file) throws ProcessExecutionFailedException;
}
