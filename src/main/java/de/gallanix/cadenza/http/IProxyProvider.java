/*
 * Supplies an IProxy, the proxy description that HttpUtilities.createHttpClient accepts.
 */
package de.gallanix.cadenza.http;

import de.gallanix.cadenza.core.properties.IProxy;

public interface IProxyProvider {

  IProxy getProxy();

}
