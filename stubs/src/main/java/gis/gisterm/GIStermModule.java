// Stand-in for the map engine (GISterm): the platform module of the map client.
package gis.gisterm;

import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;

import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.pro.launch.GisStartupDataInitializer;
import de.gallanix.gis.gisterm.pro.launch.UnableToLoadInitialMapException;
import de.gallanix.lfu.sds.client.model.selector.context.GisConditionContext.IGisFileTypeProviderExtension;

import gis.gisterm.map.GisView;
import gis.gisterm.moduleobject.GisTermModuleObject;
import gis.services.ServiceUtilities;
import gis.services.shape.ShapeFileTypeProvider;

public class GIStermModule extends AbstractCoreModule<Void, GisTermModuleObject> {

  private static GIStermModule instance;

  private final GIStermProperties properties = new GIStermProperties();
  private final GisTermModuleObject moduleObject = new GisTermModuleObject(properties);

  public GIStermModule() {
    instance = this;
  }

  /** The loaded module; IllegalStateException when the platform has none. */
  public static GIStermModule getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Das GISterm-Modul ist nicht geladen.");
    }
    return instance;
  }

  @Override
  public void initialize(IInitializationContext<Void> context) {
    // the map client runs in the desktop program: one per session, with one map (the start map
    // when one is set)
    if (context.getPlatform().getEnvironment().getApplicationMode().isClient()) {
      // the file types the map client opens (e.g. for a polygon condition's "Datei laden...")
      IExtensionRegistry extensionRegistry = context.getPlatform().getExtensionRegistry();
      extensionRegistry.setExtension(IGisFileTypeProviderExtension.class, new ShapeFileTypeProvider());
      context.getPlatform().addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {
        public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
          GisTerm gisTerm = new GisTerm(cadenzaModel);
          BasicMapModel mapModel = new BasicMapModel();
          try {
            if (properties.getInitialMapUrl() != null) {
              new GisStartupDataInitializer(cadenzaModel, properties).loadInitialMapModel(mapModel);
            }
          }
          catch (UnableToLoadInitialMapException e) {
            System.err.println(e.getMessage());
          }
          gisTerm.addGisView(new GisView(mapModel), "Karte");
        }

        public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
          // the client keeps nothing in the session
        }
      });
    }
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

  @Override
  public GisTermModuleObject getModuleObject() {
    return moduleObject;
  }

  public GisTermModuleObject getRequiredModuleObject() {
    return moduleObject;
  }

  public GIStermProperties getProperties() {
    return properties;
  }
}
