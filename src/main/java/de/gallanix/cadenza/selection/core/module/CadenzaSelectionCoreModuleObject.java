/*
 * Holds the condition model strategy factory that the selection core hands to modules running
 * selectors; it is given once at construction, must not be null and is returned unchanged.
 */
package de.gallanix.cadenza.selection.core.module;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.selection.core.condition.IConditionModelStrategyFactory;

import net.gallanix.commons.core.util.Ensure;

/**
 * What the selection core offers the modules that run selectors.
 */
public class CadenzaSelectionCoreModuleObject implements IModuleObject {

  /**
   * Fixed for the object's lifetime; the constructor rejects null.
   */
  private final IConditionModelStrategyFactory conditionModelStrategyFactory;

  public CadenzaSelectionCoreModuleObject(IConditionModelStrategyFactory conditionModelStrategyFactory) {
    Ensure.ensureArgumentNotNull(conditionModelStrategyFactory);
    this.conditionModelStrategyFactory = conditionModelStrategyFactory;
  }

  public IConditionModelStrategyFactory getConditionModelStrategyFactory() {
    return conditionModelStrategyFactory;
  }
}
