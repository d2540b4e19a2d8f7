/*
 * Serializable base for query statistics that records each instance's creation time once, at
 * construction, and returns it unchanged.
 */
package de.gallanix.lib.server.application.statistics;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public abstract class QueryStatisticsInfo
	implements Serializable
{
	private final Date date = Calendar.getInstance().getTime();
	
	protected QueryStatisticsInfo()
	{
	}

	public final Date getDate()
	{
		return this.date;
	}

}
