/*
 * Stores and returns the single proxy setting kept as a preference.
 */
package de.gallanix.cadenza.pro.connection.proxy.preferences;

import de.gallanix.cadenza.core.properties.IProxy;

public interface IProxyPreferences {

  public void setProxy(IProxy proxy);
  
  public IProxy getProxy();
}
