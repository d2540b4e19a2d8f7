package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleObject;

import net.gallanix.commons.core.util.Ensure;

/**
 * Base class for modules that may only be initialized on an {@link IProPlatform}.
 */
public abstract class AbstractProModule<C, M extends IModuleObject> extends
    AbstractCoreModule<C, M> {

  protected AbstractProModule() {
  }

  /** For modules whose module object is fixed from construction. */
  protected AbstractProModule(M moduleObject) {
    super(moduleObject);
  }

  /**
   * Final, so every subclass gets the platform check before its own initialization.
   */
  @Override
  public final void initialize(IInitializationContext<C> context) {
    // Fails fast unless the platform is an IProPlatform; this guarantees the cast in
    // ProConfigurationContext.getProPlatform.
    Ensure.ensureArgumentInstanceOf(context.getPlatform(), IProPlatform.class);
    initialize(new ProConfigurationContext<C>(context));
  }

  public abstract void initialize(IProInitializationContext<C> context);
}
