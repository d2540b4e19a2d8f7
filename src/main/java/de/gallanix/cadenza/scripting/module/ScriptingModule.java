/*
 * Core module for scripts: at initialization it registers a raw node generator with the platform
 * for repository files of the "Script" kind. It reports an undocumented module description.
 */
package de.gallanix.cadenza.scripting.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeGenerator;

public class ScriptingModule extends AbstractCoreModule<Object, IModuleObject> {

  @Override
  public void initialize(IInitializationContext<Object> context) {
    ICadenzaPlatform platform = context.getPlatform();
    addRawNodeGenerators(platform);
  }

  private void addRawNodeGenerators(ICadenzaPlatform platform) {
    // The same "Script" key is used in ScriptingProModule for the item node factory and the type
    // icon.
    platform.addPlatformRawNodeGenerator(new RepositoryFileNodeGenerator("Script"));
  }
  
  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
