/*
 * Checked exception with the four usual constructors forwarded to the base class; the cause-only
 * form copies the cause's message and needs a non-null cause.
 */
package de.gallanix.lib.tools.exception;

public class UnsupportedFormatException extends DisyCheckedException {

	public UnsupportedFormatException() {
		super();
	}

	public UnsupportedFormatException(String message) {
		super(message);
	}

	public UnsupportedFormatException(Throwable nestedException) {
		super(nestedException);
	}

	public UnsupportedFormatException(String message, Throwable nestedException) {
		super(message, nestedException);
	}
}
