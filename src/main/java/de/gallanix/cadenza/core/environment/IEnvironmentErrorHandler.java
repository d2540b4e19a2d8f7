/*
 * Callback that receives the key of a system property reported as absent.
 */
package de.gallanix.cadenza.core.environment;

public interface IEnvironmentErrorHandler {
  public void systemPropertyAbsent(String key);
}
