/*
 * Describes a moment as offsets from the current time and formats it only when asked. Each
 * toString call starts again from now, so the same object yields different text over time.
 */
package de.gallanix.lib.common.model.date;

import java.io.Serializable;
import java.util.Calendar;

public class RelativeDate implements Serializable {

	private final int relativeYear;

	private final int relativeDay;

	private final int relativeMonth;

	private final int relativeHour;

	private final int relativeMinute;

	private final int relativeSecond;

	private final DateModelFormat formatter;

	private final int yearOffset;
	
	/**
	 * Parameters come in the order year, day, month, not year, month, day.
	 */
	protected RelativeDate( final int year, final int day, final int month, final int hour, final int minute, final int second,
			final DateModelFormat formatter, final int yearOffset ) {
		relativeYear = year;
		relativeDay = day;
		relativeMonth = month;
		relativeHour = hour;
		relativeMinute = minute;
		relativeSecond = second;
		this.formatter = formatter;
		this.yearOffset = yearOffset;
	}

	@Override
	public String toString() {
		Calendar moment = Calendar.getInstance();
		// Offsets are added day first, then month; Calendar.add clamps the day of month, so order
		// matters: Jan 30 with +1 day and +1 month gives Feb 28 in a non-leap year, where month
		// first would give Mar 1.
		moment.add( Calendar.DAY_OF_MONTH, relativeDay );
		moment.add( Calendar.MONTH, relativeMonth );
		moment.add( Calendar.YEAR, relativeYear );
		moment.add( Calendar.HOUR_OF_DAY, relativeHour );
		moment.add( Calendar.MINUTE, relativeMinute );
		moment.add( Calendar.SECOND, relativeSecond );
		return formatter.format( moment, yearOffset ).toString();
	}

}
