/*
 * Adapts a Cadenza model and a web platform to IWebSVTExecutionContext. Template loading and
 * spatial conversion go through the Cadenza model, while the data path, the GIS startup
 * initializer and map persistence come from the platform, with the initializer also receiving the
 * model. No state is kept beyond the two references given to the constructor.
 */
package de.gallanix.gis.webmapserver.core.svt;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.core.usermanagement.ObjectNotFoundException;
import de.gallanix.cadenza.visualizer.spatial.generation.SpatialVisualizationConversionContext;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;
import de.gallanix.cadenza.web.platform.module.IWebPlatform;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;
import de.gallanix.gis.gisterm.persistence.MapPersistenceFacade;
import de.gallanix.gis.gisterm.pro.launch.GisStartupDataInitializer;
import de.gallanix.gis.gisterm.pro.launch.IGisStartupDataInitializer;

import gis.gisterm.GIStermModule;
import gis.gisterm.IGIStermProperties;
import gis.gisterm.moduleobject.GisTermModuleObject;

import java.rmi.RemoteException;

public class WebSVTExecutionContext implements IWebSVTExecutionContext {

  private final ICadenzaModel cadenzaModel;
  private final IWebPlatform platform;

  public WebSVTExecutionContext(ICadenzaModel cadenzaModel, IWebPlatform platform) {

    this.platform = platform;
    this.cadenzaModel = cadenzaModel;
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.svt.IWebSVTExecutionContext#loadTemplate(de.gallanix.cadenza.core.businessobject.ITemplateDescription)
   */
  @Override
  public byte[] loadTemplate(ITemplateDescription templateDescription)
      throws ObjectNotFoundException, LoginLostException, RemoteException {

    final ICadenzaRepositoryManagement management = this.getRepositoryManagment();
    // The template is loaded on behalf of the user currently logged into the Cadenza model;
    // ObjectNotFoundException, LoginLostException and RemoteException from the repository pass
    // through unchanged.
    return management.loadTemplate(cadenzaModel.getUserData().getUserId(), templateDescription);
  }

  private ICadenzaRepositoryManagement getRepositoryManagment() {

    // Resolved on every call rather than cached, so each load uses whatever repository management
    // the model holds at that moment.
    return this.cadenzaModel.getRepositoryModel().getRepositoryManagement();
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.svt.IWebSVTExecutionContext#createSpatialConversionContext(de.gallanix.cadenza.core.result.ITableResult)
   */
  @Override
  public ISpatialConversionContext createSpatialConversionContext(ITableResult inputResult) {

    return new SpatialVisualizationConversionContext(inputResult, this.cadenzaModel);
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.svt.IWebSVTExecutionContext#getDataPath()
   */
  @Override
  public String getDataPath() {

    return this.platform.getWebProperties().getDataPath();
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.svt.IWebSVTExecutionContext#createGisStartupDataInitializer()
   */
  @Override
  public IGisStartupDataInitializer createGisStartupDataInitializer() {

    // The GISterm properties are reached in three steps, from the platform's GIStermModule to its
    // module object to that object's properties; these and the Cadenza model configure the new
    // initializer.
    GIStermModule gisTermModule = this.platform.getRequiredModule(GIStermModule.class);
    GisTermModuleObject moduleObject =
        gisTermModule.getRequiredModuleObject();
    IGIStermProperties gisTermProperties = moduleObject.getGisTermProperties();
    return new GisStartupDataInitializer(this.cadenzaModel, gisTermProperties);
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.svt.IWebSVTExecutionContext#getMapPersistence()
   */
  @Override
  public IMapPersistence getMapPersistence() {

    // A new facade is created from the platform on each call.
    return MapPersistenceFacade.createFacade(this.platform);
  }

}
