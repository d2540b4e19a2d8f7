/*
 * Checked exception with the four standard constructors, each passing its message and cause
 * straight to Exception.
 */
package de.gallanix.cadenza.core.exception;

public class UnsupportedProcessingException extends Exception {

	public UnsupportedProcessingException() {
		super();
	}

	public UnsupportedProcessingException(String message) {
		super(message);
	}

	public UnsupportedProcessingException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnsupportedProcessingException(Throwable cause) {
		super(cause);
	}
}
