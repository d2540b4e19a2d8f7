/*
 * Extends the date configuration with the time zone and display label a chooser shows.
 */
package de.gallanix.lib.common.model.date;

import java.util.TimeZone;

import net.gallanix.commons.core.date.IDateConfiguration;

public interface IDateChooserConfiguration extends IDateConfiguration {

	public TimeZone getTimeZone();

	public String getLabel();
}
