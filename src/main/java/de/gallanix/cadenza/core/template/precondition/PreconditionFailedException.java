/*
 * Checked exception, carrying only a message, signalling that a template precondition rejected a
 * table.
 */
package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class PreconditionFailedException extends DisyCheckedException {
	public PreconditionFailedException(final String message) {
		super(message);
	}
}
