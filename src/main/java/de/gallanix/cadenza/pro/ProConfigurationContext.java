/*
 * Adapts a core initialization context to the pro interface by delegating every call to the
 * wrapped context and adding a typed view of its platform. AbstractProModule checks that the
 * platform is an IProPlatform before it wraps the context, which is what makes the cast in
 * getProPlatform hold.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleObject;

public class ProConfigurationContext<T> implements IProInitializationContext<T> {

  private final IInitializationContext<T> context;

  public ProConfigurationContext(IInitializationContext<T> context) {
    this.context = context;
  }

  @Override
  public IProPlatform getProPlatform() {
    // Any other platform type would throw ClassCastException here.
    return (IProPlatform) getPlatform();
  }

  @Override
  public ICadenzaPlatform getPlatform() {
    return context.getPlatform();
  }

  @Override
  public T getConfiguration() {
    return context.getConfiguration();
  }

  @Override
  public void executeLater(Runnable execution) {
    context.executeLater(execution);
  }

  @Override
  public <M extends IModuleObject> M getModuleObject(
      Class<? extends ICoreModule<?, M>> moduleClass) {
    return context.getModuleObject(moduleClass);
  }

  @Override
  public <M extends ICoreModule<?, ?>> boolean isInstalled(Class<M> moduleClass) {
    return context.isInstalled(moduleClass);
  }
}
