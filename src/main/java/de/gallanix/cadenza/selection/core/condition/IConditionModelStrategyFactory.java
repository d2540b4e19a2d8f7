package de.gallanix.cadenza.selection.core.condition;

/**
 * Supplies the strategies by which the condition models of a selector behave in a given client;
 * handed to the selectors through their condition container context.
 */
public interface IConditionModelStrategyFactory {
}
