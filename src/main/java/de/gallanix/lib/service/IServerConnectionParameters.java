/*
 * Supplies the authorization and server URL string needed to reach a server.
 */
package de.gallanix.lib.service;

public interface IServerConnectionParameters {

  public IAuthorization getAuthorization();

  public String getServerUrlString();

}
