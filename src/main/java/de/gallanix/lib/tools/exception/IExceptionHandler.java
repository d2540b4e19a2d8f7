package de.gallanix.lib.tools.exception;

/**
 * Same as {@link net.gallanix.commons.core.exception.IExceptionHandler}
 */
public interface IExceptionHandler extends net.gallanix.commons.core.exception.IExceptionHandler {
}
