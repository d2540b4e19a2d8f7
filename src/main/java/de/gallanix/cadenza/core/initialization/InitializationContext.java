/*
 * Bundles what a module receives during initialization: the platform, its typed configuration, a
 * work queue for deferred tasks, and access to other modules' objects through a shared
 * ModuleObjectMap. Only the platform and the map are required non-null; configuration and
 * workQueue may be null.
 */
package de.gallanix.cadenza.core.initialization;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleObject;

import net.gallanix.commons.core.thread.WorkQueue;
import net.gallanix.commons.core.util.Ensure;

public class InitializationContext<T> implements IInitializationContext<T> {

  private final ICadenzaPlatform platform;
  private final T configuration;
  private final WorkQueue workQueue;
  private final ModuleObjectMap moduleObjectMap;

  public InitializationContext(ICadenzaPlatform platform, T configuration,
      WorkQueue workQueue, ModuleObjectMap moduleObjectMap) {
    Ensure.ensureArgumentNotNull(platform);
    Ensure.ensureArgumentNotNull(moduleObjectMap);
    this.platform = platform;
    this.configuration = configuration;
    this.workQueue = workQueue;
    this.moduleObjectMap = moduleObjectMap;
  }

  @Override
  public ICadenzaPlatform getPlatform() {
    return platform;
  }

  @Override
  public T getConfiguration() {
    return configuration;
  }

  @Override
  public void executeLater(Runnable runnable) {
    // A null workQueue passed to the constructor only fails here, on the first deferred task.
    workQueue.execute(runnable);
  }

  @Override
  public <M extends IModuleObject> M getModuleObject(
      Class<? extends ICoreModule<?, M>> moduleClass) {
    // Yields null for a module that registered no module object or has not been added yet.
    return moduleObjectMap.getModuleObject(moduleClass);
  }

  @Override
  public <M extends ICoreModule<?, ?>> boolean isInstalled(Class<M> moduleClass) {
    // Asks the platform rather than the map, so a module installed without a module object still
    // reports true.
    return platform.isInstalled(moduleClass);
  }

}
