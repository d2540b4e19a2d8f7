package de.gallanix.cadenza.core.usermanagement;

/**
 * {@link IConditionSettingsProvider} gives access to a condition settings map.
 */
public interface IConditionSettingsProvider {

	/**
	 * Returns the condition settings map this provider gives access to.
	 */
	public IConditionSettingsMap getConditionSettingsMap();

}
