package de.gallanix.lib.tools.exception;

/**
 * Forwards to net.gallanix.commons.core.exception.CentralExceptionHandling; setting here replaces any
 * handler set there.
 */
public class CentralExceptionHandling {

  public static void setHandler(net.gallanix.commons.core.exception.IExceptionHandler handler) {
    net.gallanix.commons.core.exception.CentralExceptionHandling.setHandler(handler);
  }
}
