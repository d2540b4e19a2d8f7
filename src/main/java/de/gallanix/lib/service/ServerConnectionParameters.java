/*
 * Immutable holder pairing a JDBC URL with its credentials, built from direct values or copied
 * from another parameters object.
 */
package de.gallanix.lib.service;

public class ServerConnectionParameters implements IDatabaseConnectionParameters {

  private final String serverUrlString;
  private final IAuthorization authorization;

  public ServerConnectionParameters(String serverUrlString, IAuthorization authorization) {
    this.serverUrlString = serverUrlString;
    this.authorization = authorization;
  }

  /**
   * Reads both values from the source once, so later changes there are not seen here.
   */
  public ServerConnectionParameters(IDatabaseConnectionParameters parameters) {
    this(parameters.getJdbcUrl(), parameters.getAuthorization());
  }

  @Override
  public IAuthorization getAuthorization() {
    return authorization;
  }

  @Override
  public String getJdbcUrl() {
    return serverUrlString;
  }
}
