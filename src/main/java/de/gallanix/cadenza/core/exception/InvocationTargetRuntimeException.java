package de.gallanix.cadenza.core.exception;

/**
 * Unchecked replacement for java.lang.reflect.InvocationTargetException.
 * 
 * Call getCause() to get to the "real" exception.
 */
public class InvocationTargetRuntimeException extends RuntimeException {

	/**
	 * The cause is kept as given; callers unwrap it with getCause().
	 */
	public InvocationTargetRuntimeException(Throwable cause) {
		super(cause);
	}
}
