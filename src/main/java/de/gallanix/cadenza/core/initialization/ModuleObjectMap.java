/*
 * Stores each module's module object under the module's concrete runtime class, so other code can
 * look it up by that class.
 */
package de.gallanix.cadenza.core.initialization;

import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IModuleObject;

import java.util.HashMap;
import java.util.Map;

public class ModuleObjectMap {

  private final Map<Class<? extends ICoreModule<?, ?>>, IModuleObject> moduleObjects = new HashMap<Class<? extends ICoreModule<?, ?>>, IModuleObject>();

  @SuppressWarnings("unchecked")
  public <T extends IModuleObject> T getModuleObject(Class<? extends ICoreModule<?, T>> moduleClass) {
    // The lookup matches the exact class, so a superclass or interface key finds nothing and
    // returns null.
    return (T) moduleObjects.get(moduleClass);
  }

  @SuppressWarnings("unchecked")
  public <T extends IModuleObject> void addModule(ICoreModule<?, T> module) {
    T moduleObject = module.getModuleObject();
    // Modules with a null module object are skipped; adding a second module of the same class
    // replaces the earlier entry.
    if (moduleObject != null) {
      moduleObjects.put((Class<? extends ICoreModule<?, ?>>) module.getClass(), moduleObject);
    }
  }
}
