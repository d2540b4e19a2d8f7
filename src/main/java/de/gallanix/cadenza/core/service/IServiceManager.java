/*
 * Registry of named services attached to a session. It lists services, fetches one by name, and
 * checks or triggers activation. GIS availability and activation are handled separately, and
 * listeners can be registered for activation events.
 */
package de.gallanix.cadenza.core.service;

import de.gallanix.cadenza.core.model.IAdditionalSessionData;

public interface IServiceManager extends IAdditionalSessionData {

  public String[] getServices();

   public IService getService(String serviceName);

   public boolean isServiceAvailable(String serviceName);

   public void activateService(String serviceName);

   public boolean isGisAvailable();

   public void activateGis();
   
   public void addServiceListener(IServiceManagerListener serviceListener);

}
