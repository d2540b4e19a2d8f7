/*
 * Immutable holder that returns, through the IWebApplicationConfiguration getters, the host, port
 * and context name given to its constructor; the constructor takes them in the order host, port,
 * contextName.
 */
package de.gallanix.lib.web;

public class DefaultWebApplicationConfiguration implements IWebApplicationConfiguration {

  private final String host;
  private final String contextName;
  private final int port;

  public DefaultWebApplicationConfiguration(String host, int port, String contextName) {
    this.host = host;
    this.contextName = contextName;
    this.port = port;
  }

  @Override
  public String getContextHost() {
    return host;
  }

  @Override
  public String getContextName() {
    return contextName;
  }

  @Override
  public int getContextPort() {
    return port;
  }
}
