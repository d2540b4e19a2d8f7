/*
 * Exposes one context factory that is created with the module object and returned on every call,
 * so all callers share that instance.
 */
package de.gallanix.cadenza.engine.module;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;

public class EngineModuleObject implements IModuleObject {

  private final CadenzaContextFactory factory = new CadenzaContextFactory();

  public CadenzaContextFactory getContextFactory() {
    return this.factory;
  }
}
