/*
 * Supplies the services WebSvtMapModelFactory needs to build a map: a spatial conversion context
 * for a table result, a startup initializer that loads the default map, and map persistence for
 * reading MML background maps. Template loading and the data path are offered as well.
 */
package de.gallanix.gis.webmapserver.core.svt;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;
import de.gallanix.gis.gisterm.pro.launch.IGisStartupDataInitializer;

import java.rmi.RemoteException;

public interface IWebSVTExecutionContext {

  byte[] loadTemplate(ITemplateDescription templateDescription)
      throws ObjectNotFoundException, LoginLostException, RemoteException;

  ISpatialConversionContext createSpatialConversionContext(ITableResult inputResult);

  String getDataPath();

  IGisStartupDataInitializer createGisStartupDataInitializer();

  IMapPersistence getMapPersistence();
}
