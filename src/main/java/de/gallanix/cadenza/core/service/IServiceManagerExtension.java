package de.gallanix.cadenza.core.service;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;

/**
 * Lists the services and starts them by name, along with the GIS client.
 */
public interface IServiceManagerExtension extends ICadenzaModelExtension {

  public String[] getServices();

  public IService getService(String name);

  public void activateService(String name);

  public boolean isGisAvailable();

  public void activateGis();

  /**
   * Returns "<code>true</code>", if the Service indicated by the <code>name</code> is available.
   */
  public boolean isServiceAvailable(String name);

  /**
   * Returns "<code>true</code>", if the Gis Client is already running.
   */
  public boolean isGisRunning();
}
