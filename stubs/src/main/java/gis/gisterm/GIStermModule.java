// Stand-in for the map engine (GISterm): the platform module of the map client.
package gis.gisterm;

import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;

import gis.gisterm.moduleobject.GisTermModuleObject;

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
    // the module object is complete from construction; nothing to read from the configuration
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
