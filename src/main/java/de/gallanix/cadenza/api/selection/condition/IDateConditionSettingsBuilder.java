package de.gallanix.cadenza.api.selection.condition;

import java.util.Date;

/**
 * Settings builder for conditions on the dates of the rows.
 */
public interface IDateConditionSettingsBuilder {

	/**
	 * Adds one date setting built from the given start and end dates.
	 */
	public void addSetting(Date start, Date end);
}
