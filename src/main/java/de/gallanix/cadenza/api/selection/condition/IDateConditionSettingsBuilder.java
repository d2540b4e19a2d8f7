package de.gallanix.cadenza.api.selection.condition;

import java.util.Date;

/**
 * Settings builder for conditions on the dates of the rows.
 */
public interface IDateConditionSettingsBuilder {

	/**
	 * Adds one date setting built from the two given dates.
	 */
	public void addSetting(Date date, Date date1);
}
