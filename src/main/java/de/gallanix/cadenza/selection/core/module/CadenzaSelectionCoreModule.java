package de.gallanix.cadenza.selection.core.module;

import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.selection.core.condition.IConditionModelStrategyFactory;

/**
 * Core of the selection (selectors and their conditions), on which the selection engine and the
 * selection client build. It has no configuration.
 */
public class CadenzaSelectionCoreModule extends AbstractCoreModule<Object, CadenzaSelectionCoreModuleObject> {

  private CadenzaSelectionCoreModuleObject moduleObject;

  @Override
  public void initialize(IInitializationContext<Object> context) {
    // The module object is set only here, so getModuleObject returns null before initialize. The
    // empty factory leaves the default strategies of the condition models in place.
    moduleObject = new CadenzaSelectionCoreModuleObject(new IConditionModelStrategyFactory() {
      // the default strategies of the condition models
    });
  }

  @Override
  public CadenzaSelectionCoreModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
