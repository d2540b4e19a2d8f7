/*
 * Plugs the engine into the platform as a core module: on initialization it installs a new context
 * factory as the extension registered under that factory's own class in the platform's extension
 * registry, and it reports an undocumented module description. Its configuration type is Object,
 * and initialization reads only the platform from the context.
 */
package de.gallanix.cadenza.engine.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;

public class EngineModule extends AbstractCoreModule<Object, IModuleObject> {

  public void initialize(IInitializationContext<Object> context) {
    addExtensions(context.getPlatform());
  }

  private void addExtensions(ICadenzaPlatform platform) {
    platform.getExtensionRegistry().setExtension(CadenzaContextFactory.class, new CadenzaContextFactory());
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
