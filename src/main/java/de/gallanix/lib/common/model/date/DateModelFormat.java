/*
 * Fills a fixed-width pattern such as "DD.MM.YYYY hh:mm:ss" with a Calendar's values. The
 * constructor finds each token's position once; format then copies the pattern and overwrites each
 * token in place, leaving the other characters as literal text. Fields whose token is absent are
 * skipped.
 */
package de.gallanix.lib.common.model.date;

import java.io.Serializable;
import java.util.Calendar;

public class DateModelFormat implements Serializable {

	static final int DAY = 0;

	static final int MONTH = 1;

	static final int YEAR_LONG = 2;

	static final int YEAR = 3;

	static final int HOUR = 4;

	static final int MINUTE = 5;

	static final int SECOND = 6;

	private static final int NUM_FIELDS = 7;

	/**
	 * Start index of each token in the pattern, indexed by the field constants above, or -1 when
	 * the token is absent.
	 */
	private final int[] indexOf = new int[NUM_FIELDS];

	private final String[] formatString = { "DD", "MM", "YYYY", "YY", "hh", "mm", "ss" };

	private final String format;
	
	protected DateModelFormat( final String format ) {
		this.format = format;
		indexOf[DAY] = format.indexOf( formatString[DAY] );
		indexOf[MONTH] = format.indexOf( formatString[MONTH] );
		indexOf[YEAR_LONG] = format.indexOf( formatString[YEAR_LONG] );
		// "YY" also matches inside "YYYY", so the short year is looked up only when the long year
		// is missing; otherwise both would write to overlapping positions.
		if (indexOf[YEAR_LONG] < 0) {
			indexOf[YEAR] = format.indexOf( formatString[YEAR] );
		}
		else {
			indexOf[YEAR] = -1;
		}
		indexOf[HOUR] = format.indexOf( formatString[HOUR] );
		indexOf[MINUTE] = format.indexOf( formatString[MINUTE] );
		indexOf[SECOND] = format.indexOf( formatString[SECOND] );
	}
	
	public boolean isFieldSet(final int field) {
		return indexOf[field] > -1;
	}
	
	public StringBuffer format( final Calendar date, final int yearOffset ) {
		StringBuffer sb = new StringBuffer( format );
		for (int i = 0; i < NUM_FIELDS; i++) {
			int j = indexOf[i];
			if (j > -1) {
				switch (i) {
					case (DAY):
						paste( sb, date.get( Calendar.DAY_OF_MONTH ), j, 2 );
						break;
					case (MONTH):
						// Calendar months are zero-based, so 1 is added: January prints as 01.
						paste( sb, date.get( Calendar.MONTH ) + 1, j, 2 );
						break;
					case (YEAR_LONG):
						paste( sb, date.get( Calendar.YEAR ) - yearOffset, j, 4 );
						break;
					case (YEAR):
						// For a two-digit year the caller supplies the offset, e.g. year 2024 with
						// yearOffset 2000 pastes 24.
						paste( sb, date.get( Calendar.YEAR ) - yearOffset, j, 2 );
						break;
					case (HOUR):
						paste( sb, date.get( Calendar.HOUR_OF_DAY ), j, 2 );
						break;
					case (MINUTE):
						paste( sb, date.get( Calendar.MINUTE ), j, 2 );
						break;
					case (SECOND):
						paste( sb, date.get( Calendar.SECOND ), j, 2 );
						break;
				}
			}
		}
		return sb;
	}

	private void paste( final StringBuffer sb, final int value, int offset, int length ) {

		// Zero-fills the slot, then writes the digits right-aligned: value 7, length 2 at offset 0
		// gives "00", then offset 0 + 2 - 1 = 1, giving "07".
		for (int i = 0; i < length; i++) {
			sb.setCharAt( offset + i, '0' );
		}
		StringBuffer valueSB = new StringBuffer();
		valueSB.append( value );

		offset = offset + length - valueSB.length();
		length = valueSB.length();

		for (int i = 0; i < length; i++) {
			sb.setCharAt( offset + i, valueSB.charAt( i ) );
		}

	}
}
