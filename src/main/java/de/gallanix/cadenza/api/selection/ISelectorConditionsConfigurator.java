package de.gallanix.cadenza.api.selection;

/**
 * Used to configure conditions on the selector.
 */
public interface ISelectorConditionsConfigurator {
    /**
     * Sets up the conditions of the given selector before it is used.
     */
    public void configureConditions(ISelector selector);
}
