package de.gallanix.cadenza.api.selection.condition;

/**
 * Defines how a condition can be applied.
 * Gives access to the settings of a condition and can parse a condition value from a string.
 */
public interface ICondition {
    IConditionSettingsBuilder createSettingsBuilder();

    void setSettings(IConditionSettings conditionSettings);

    IConditionSettings getSettings();

    /**
     * The type argument tells how the string is read into a value.
     */
    Object parseValue(String value, String type);
}
