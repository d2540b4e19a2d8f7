package de.gallanix.cadenza.api.selection.condition;

/**
 * Factory for condition settings, which can be passed to a condition.
 * To create settings builders use createSettingsBuilder() of an ICondition.
 */
public interface IConditionSettingsBuilder {}
