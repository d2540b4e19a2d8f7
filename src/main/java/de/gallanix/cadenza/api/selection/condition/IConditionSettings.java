package de.gallanix.cadenza.api.selection.condition;

import de.gallanix.cadenza.api.result.IBasicResult;

/**
 * Give access to all settings values.
 * For each setting value an IAttribute object is provided.
 */
public interface IConditionSettings extends IBasicResult {
}
