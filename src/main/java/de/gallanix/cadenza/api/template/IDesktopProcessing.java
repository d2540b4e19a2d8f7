/*
 * Processing that a template offers for running under a parent UI component.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;

import java.awt.Component;

public interface IDesktopProcessing {

	public void execute(Component parent) throws ProcessExecutionFailedException;

}
