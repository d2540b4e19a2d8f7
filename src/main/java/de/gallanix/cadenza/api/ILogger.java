/*
 * Declares a logger with five severity levels, debug to fatal, each taking a message, a throwable,
 * or both.
 */
package de.gallanix.cadenza.api;

public interface ILogger {
	/**
	 * Messages are typed Object, so any value can be passed as the message.
	 */
	void debug(final Object message);
	void debug(final Throwable t);
	void debug(final Object message, final Throwable t);
	
	void info(final Object message);
	void info(final Throwable t);
	void info(final Object message, final Throwable t);
	
	void warn(final Object message);
	void warn(final Throwable t);
	void warn(final Object message, final Throwable t);

	void error(final Object message);
	void error(final Throwable t);
	void error(final Object message, final Throwable t);

	void fatal(final Object message);
	void fatal(final Throwable t);
	void fatal(final Object message, final Throwable t);
}
