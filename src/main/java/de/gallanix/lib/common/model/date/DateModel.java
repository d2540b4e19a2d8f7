/*
 * Holds one date and time in a Calendar, formats and parses it through a DateConfiguration built
 * from a pattern, and notifies DateModelListeners when setters change it. Each field getter and
 * setter first checks the configuration's flag for that field: a disabled field reads as 0 and
 * ignores writes. getConfiguration exposes those flags, together with this model's label and time
 * zone, as an IDateChooserConfiguration view. The listener list is transient and is created again,
 * empty, after deserialization.
 */
package de.gallanix.lib.common.model.date;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.event.EventListenerList;

import net.gallanix.commons.core.date.DateConfiguration;
import net.gallanix.commons.core.date.IDateConfiguration;
import net.gallanix.commons.core.date.IDateParser;

public class DateModel implements Serializable, IDateParser {

	private final String label;

	private Calendar calendar;

	private transient EventListenerList dateModelListenerList = new EventListenerList();
	
	private transient DateModelEvent dateModelEvent;
	
	private final IDateConfiguration dateConfiguration;

	public DateModel() {
		this( null );
	}

	public DateModel( final String format ) {
		this( format, "Datum" );
	}

	public DateModel( final String dateFormatPattern, final String label ) {
		dateConfiguration = new DateConfiguration( dateFormatPattern );
		this.label = label;
		// Starts the model at the current moment in the default time zone.
		calendar = Calendar.getInstance();		
	}

	public IDateConfiguration getDateConfiguration() {
		return dateConfiguration;
	}
	
	/**
	 * @return Returns the label.
	 */
	public String getLabel() {
		return label;
	}

	public void addDateModelListener( final DateModelListener listener ) {
		dateModelListenerList.add( DateModelListener.class, listener );
	}

	public void removeDateModelListener( final DateModelListener listener ) {
		dateModelListenerList.remove( DateModelListener.class, listener );
	}

	protected void fireDateValueChanged() {
	
		// EventListenerList stores pairs of listener type and listener in one array, so stepping
		// back from length - 2 by 2 visits each pair, with the type at i and the listener at i +
		// 1, and calls the most recently added listener first.
		Object[] listeners = dateModelListenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == DateModelListener.class) {
				// One event object is created lazily and reused for every later notification;
				// because the field is transient it is null after deserialization and is recreated
				// here.
				if ( dateModelEvent == null ) {
					dateModelEvent = new DateModelEvent( this );
				}
				((DateModelListener)listeners[i + 1]).dateValueChanged( dateModelEvent );
			}
		}
	}

	public String getText() {
		return dateConfiguration.formatDate( calendar.getTime() );
	}

	public int getYear() {
		if ( getDateConfiguration().isYearEnabled() ) {
			return calendar.get( Calendar.YEAR );
		}
		return 0;
	}

	public void setYear( final int newYear ) {
		if ( getDateConfiguration().isYearEnabled() ) {
			// Calendar is lenient by default, so an out-of-range value rolls over rather than
			// failing, and listeners are notified even when the value did not change.
			calendar.set( Calendar.YEAR, newYear );
			fireDateValueChanged();
		}
	}

	public int getMonth() {
		if ( getDateConfiguration().isMonthEnabled() ) {
			// Calendar.MONTH is zero-based, so January reads as 0, the same value returned when
			// the month is disabled.
			return calendar.get( Calendar.MONTH );
		}
		return 0;
	}

	public void setMonth( final int newMonth ) {
		if ( getDateConfiguration().isMonthEnabled() ) {
			calendar.set( Calendar.MONTH, newMonth );
			fireDateValueChanged();
		}
	}

	public int getDay() {
		if ( getDateConfiguration().isDayEnabled() ) {
			return calendar.get( Calendar.DAY_OF_MONTH );
		}
		return 0;
	}

	public void setDay( final int newDay ) {
		if ( getDateConfiguration().isDayEnabled() ) {
			calendar.set( Calendar.DAY_OF_MONTH, newDay );
			fireDateValueChanged();
		}
	}

	public int getHour() {
		if ( getDateConfiguration().isHourEnabled() ) {
			// HOUR_OF_DAY uses the 24-hour clock, 0 to 23.
			return calendar.get( Calendar.HOUR_OF_DAY );
		}
		return 0;
	}

	public void setHour( final int newHour ) {
		if ( getDateConfiguration().isHourEnabled() ) {
			calendar.set( Calendar.HOUR_OF_DAY, newHour );
			fireDateValueChanged();
		}
	}

	public int getMinute() {
		if ( getDateConfiguration().isMinuteEnabled() ) {
			return calendar.get( Calendar.MINUTE );
		}
		return 0;
	}

	public void setMinute( final int newMinute ) {
		if ( getDateConfiguration().isMinuteEnabled() ) {
			calendar.set( Calendar.MINUTE, newMinute );
			fireDateValueChanged();
		}
	}

	public int getSecond() {
		if ( getDateConfiguration().isSecondEnabled() ) {
			return calendar.get( Calendar.SECOND );
		}
		return 0;
	}

	public void setSecond( final int newSecond ) {
		if ( getDateConfiguration().isSecondEnabled() ) {
			calendar.set( Calendar.SECOND, newSecond );
			fireDateValueChanged();
		}
	}

	public void setDateToToday() {
		// Replaces the Calendar object instead of setting its time, which also resets the time
		// zone to the default; unlike setDate(Date), it always fires.
		calendar = Calendar.getInstance();
		fireDateValueChanged();
	}

	public void setDate( final String dateString ) {
		try {
			// If parsing fails, the stack trace is printed, the date stays as it was, and no event
			// is fired.
			setDate( parseDate( dateString ) );
		}
		catch ( ParseException e ) {
			e.printStackTrace();
		}
	}

	@Override
	public Date parseDate( String dateString ) throws ParseException {
		return dateConfiguration.parseDate( dateString );
	}

	public Date getDate() {
		return calendar.getTime();
	}
	
	public TimeZone getTimeZone() {
		return calendar.getTimeZone();
	}

	public void setDate( final Date date ) {
		// Listeners are notified only when the instant differs, so setting the same Date twice
		// notifies once; a null date throws NullPointerException here.
		if ( !date.equals( calendar.getTime() ) ) {
			calendar.setTime( date );
			fireDateValueChanged();

		}
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Label, calendar and configuration come back through default serialization; only the
		// listener list needs rebuilding, and dateModelEvent stays null until the next
		// notification.
		dateModelListenerList = new EventListenerList();
	}
	
	public IDateChooserConfiguration getConfiguration() {
		// Each method of the view delegates to this model when it is called, so getTimeZone
		// reflects the Calendar in use at that moment, including after setDateToToday.
		return new IDateChooserConfiguration() {
			public boolean isDateEnabled() {
				return getDateConfiguration().isDateEnabled();
			}
			public boolean isTimeEnabled() {
				return getDateConfiguration().isTimeEnabled();
			}
			public boolean isYearEnabled() {
				return getDateConfiguration().isYearEnabled();
			}
			public boolean isMonthEnabled() {
				return getDateConfiguration().isMonthEnabled();
			}
			public boolean isDayEnabled() {
				return getDateConfiguration().isDayEnabled();
			}
			public TimeZone getTimeZone() {
				return DateModel.this.getTimeZone();
			}
			public String getLabel() {
				return DateModel.this.getLabel();
			}
			public boolean isHourEnabled() {
				return getDateConfiguration().isHourEnabled();
			}
			public boolean isMinuteEnabled() {
				return getDateConfiguration().isMinuteEnabled();
			}
			public boolean isSecondEnabled() {
				return getDateConfiguration().isSecondEnabled();
			}
			public String getFormatPattern() {
				return getDateConfiguration().getFormatPattern();
			}
			public String formatDate( final Date time ) {
				return getDateConfiguration().formatDate( time );
			}
			public Date parseDate( final String dateString ) throws ParseException {
				return getDateConfiguration().parseDate( dateString );
			}};
	}
}
