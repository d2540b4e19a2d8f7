/*
 * Callback that receives the name of a service once that service has been activated.
 */
package de.gallanix.cadenza.core.service;

public interface IServiceManagerListener {
  
  public void serviceActivated(String serviceName);

}
