/*
 * Looks up named conditions; containsCondition tests a name before getCondition is called.
 */
package de.gallanix.cadenza.api.selection;

import de.gallanix.cadenza.api.selection.condition.ICondition;

public interface IConditionContainer {
    ICondition getCondition(String conditionName);

    boolean containsCondition(String conditionName);
}
