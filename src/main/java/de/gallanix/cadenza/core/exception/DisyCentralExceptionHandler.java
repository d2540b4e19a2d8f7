package de.gallanix.cadenza.core.exception;

import de.gallanix.lib.logging.Logging;

import net.gallanix.commons.core.exception.IExceptionHandler;

/**
 * The {@link IExceptionHandler} used as the central exception dispatcher of the application.
 */
public abstract class DisyCentralExceptionHandler implements IExceptionHandler {

	/**
	 * Always logs first; the system property only suppresses the user-facing indication, never the
	 * log entry.
	 */
	public void handle(Throwable exception) {
		Logging.getLogger(getClass()).error("Uncaught Exception", exception);
		if (isCentralExceptionHandlingEnabled()) {
			// Errors and other non-Exception throwables go to a separate hook so subclasses can
			// treat them differently.
			if (exception instanceof Exception) {
				indicateException((Exception) exception);
			}
			else {
				indicateThrowable(exception);
			}
		}
	}

	/**
	 * Called when the passed uncaught throwable is no {@link Exception}.
	 * 
	 * @param exception the throwable to indicate.
	 */
	protected abstract void indicateThrowable(Throwable exception);

	/**
	 * Called when the passed exception was not caught by the source code. Handle / indicate it to
	 * the user.
	 * 
	 * @param exception the unhandled exception
	 */
	protected abstract void indicateException(Exception exception);

	/**
	 * Any value of the property, even an empty one, disables indication; only its absence enables
	 * it.
	 */
	private boolean isCentralExceptionHandlingEnabled() {
		return (System.getProperty("disableCentralExceptionHandling") == null);
	}
}
