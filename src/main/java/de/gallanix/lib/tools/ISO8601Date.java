/*
 * Holds a calendar date with time and time-zone offset fields. The fields are filled either
 * through range-checked setters or by setTime parsing a dash-separated string, and toString
 * renders them back as text. setTime splits the text at each '-' into year, then month, then day.
 * Each piece goes to a parse helper that skips empty pieces and otherwise hands the number to the
 * matching setter, so out-of-range values raise InvalidDateFormatException and non-numeric text
 * raises NumberFormatException. Fields not set keep their defaults: year 0, month and day 1, and
 * every time and offset field 0.
 */
package de.gallanix.lib.tools;

import java.util.Locale;

public class ISO8601Date {
    private int year = 0;
    private int month = 1;
    private int day = 1;

    private int hour = 0;
    private int min = 0;
    private int sec = 0;
    private long sup = 0;

    /**
     * Time-zone offset parts, stored exactly as given; toString prints them as a signed suffix,
     * and a negative value in either part makes the whole offset negative.
     */
    private int TZhour = 0;
    private int TZmin = 0;

    /**
     * As a non-static inner class, each instance belongs to an enclosing ISO8601Date, so it is
     * created from instance methods such as the setters.
     */
    public class
    InvalidDateFormatException extends
    Exception {
        public InvalidDateFormatException() { }
        public InvalidDateFormatException( String msg ) {
            super( msg );
        }
    }

    /**
     * Unchecked, so callers need not declare it; it is thrown by the supplement accessors and by
     * setTime when a 'T' follows the day.
     */
    public class
    NotImplementedYetException extends
    RuntimeException {
        public NotImplementedYetException() { }
        public NotImplementedYetException( String s ) { super( s ); }
    }


    /**
     * Parses through setTime, so a bad string throws before the object is returned. For example,
     * "1999-07" sets year 1999 and month 7, and the day keeps its default of 1.
     */
    public
    ISO8601Date( String timeSpec ) throws
    InvalidDateFormatException,
    NumberFormatException {
        setTime( timeSpec );
    }

    public
    ISO8601Date() {}

    public final void
    setYear( int year )
    throws
    InvalidDateFormatException {
        // The 0..9999 range fits the four-digit width that toString uses for the year.
        if ( year < 0 || 9999 < year ) {
            throw new InvalidDateFormatException( "invalid Year " + year );
        }
        this.year = year;
    }

    public final int
    getYear() {
        return year ;
    }

    public final void
    setMonth( int month )
    throws
    InvalidDateFormatException {
        if ( month < 1 || 12 < month ) {
            throw new InvalidDateFormatException( "Invalid Month " + month );
        }
        this.month = month;
    }

    public final int
    getMonth() {
        return month;
    }

    /**
     * Day of Month !!!
     */
    public final void
    setDayOfMonth( int day )
    throws
    InvalidDateFormatException {
        // Only the 1..31 range is checked; month and year are not consulted.
        if ( day < 1 || 31 < day ) {
            throw new InvalidDateFormatException( "Invalid Day of Month " + day );
        }
        this.day = day;
    }

    public final int
    getDayOfMonth() {
        return day;
    }

    public final void
    setHour( int hour )
    throws
    InvalidDateFormatException{
        if ( hour < 0 || 23 < hour ) {
            throw new InvalidDateFormatException( "Inavlid Hour " + hour );
        }
        this.hour = hour;
    }

    public final int
    getHour() {
        return hour;
    }

    public final void
    setMin( int min )
    throws
    InvalidDateFormatException {
        if ( min < 0 || 59 < min ) {
            throw new InvalidDateFormatException( "Invalid Minutes " + min );
        }
        this.min = min;
    }

    public final int
    getSeconds() {
        return sec;
    }

    public final void
    setSeconds( int sec )
    throws
    InvalidDateFormatException {
        if ( sec < 0 || 59 < sec ) {
            throw new InvalidDateFormatException( "Invalid Seconds " + sec );
        }
        this.sec = sec;
    }

    public final void
    setSuplement( long sup )
    throws
    InvalidDateFormatException {
        throw new NotImplementedYetException();
    }

    public final long
    getSuplement() {
        throw new NotImplementedYetException();
    }

    public final void
    setTimeZone( int hour, int min ) {
        this.TZhour = hour;
        this.TZmin = min;
    }

    public final int
    getTimeZoneHour() {
        return TZhour;
    }

    public final int
    getTimeZoneMin() {
        return TZmin;
    }

    public String
    toString() {
        // Seconds are never printed. The time part appears only when hour or minute is non-zero,
        // so midnight prints as a date with an optional offset. Example: 2004, 3, 9, hour 14, min
        // 5, TZhour -1, TZmin 0 gives "2004-03-09T14:05-01:00".
        StringBuffer buff = new StringBuffer(
            String.format( Locale.ROOT, "%04d", year ) );
        if ( month != 0 ) {
            buff.append( '-' );
            buff.append( String.format( Locale.ROOT, "%02d", month ) ) ;
            if ( day != 0 ) {
                buff.append( '-' ).append( String.format( Locale.ROOT, "%02d", day ) );
                if ( hour != 0 || min != 0 ) {
                    buff.append( 'T' ).append( String.format( Locale.ROOT, "%02d", hour ) ) ;
                    buff.append( ':' ).append( String.format( Locale.ROOT, "%02d", min ) ) ;
                }
                if ( TZhour != 0 || TZmin != 0 ) {
                    // The sign comes from either part being negative, and the magnitudes come from
                    // Math.abs, so (-1, 30) and (-1, -30) both print "-01:30".
                    buff.append( TZhour < 0 || TZmin < 0 ? '-' : '+' ).append( String.format( Locale.ROOT, "%02d", Math.abs( TZhour ) ) ) ;
                    buff.append( ':' ).append( String.format( Locale.ROOT, "%02d", Math.abs( TZmin ) ) ) ;
                }
            }
        }
        return buff.toString();
    }

    public void
    setTime( String timeSpec )
    throws
    InvalidDateFormatException,
    NumberFormatException {
        String remaining = new String( timeSpec ), part;
        int index;

        // For example, "1999-07-15" yields year "1999" and leaves "07-15" to parse.
        if ( ( index = remaining.indexOf( '-' ) ) != -1 ) {
            part = remaining.substring( 0, index );
            parseYear( part );
            remaining = remaining.substring( index + 1 );
        } else {
            // Without a dash the whole string is the year, so "2004" sets only the year.
            parseYear( remaining );
            return;
        }

        if ( ( index = remaining.indexOf( '-' ) ) != -1 ) {
            part = remaining.substring( 0, index );
            parseMonth( part );
            remaining = remaining.substring( index + 1 );
        } else {
            parseMonth( remaining );
            return;
        }

        // The day is stored before the exception is thrown, so the object is left partly updated.
        if ( ( index = remaining.indexOf( 'T' ) ) != -1 ) {
            part = remaining.substring( 0, index );
            parseDay( part );
            throw new NotImplementedYetException();
        } else {
            // Any further '-' stays in this piece, so "2004-03-09-x" ends in
            // NumberFormatException.
            parseDay( remaining );
            return;
        }
    }

    private void
    parseYear( String yearSpec )
    throws
    InvalidDateFormatException,
    NumberFormatException {
        // Empty pieces are skipped, so "-07" leaves the year unchanged and sets month 7.
        if ( yearSpec.length() == 0 ) {
            return;
        }
        setYear( Integer.parseInt( yearSpec ) );
        return;
    }

    private void
    parseMonth( String monthSpec )
    throws
    InvalidDateFormatException,
    NumberFormatException {
        if ( monthSpec.length() == 0 ) {
            return;
        }
        setMonth( Integer.parseInt( monthSpec ) );
        return;
    }

    private void
    parseDay( String daySpec )
    throws
    InvalidDateFormatException,
    NumberFormatException {
        if ( daySpec.length() == 0 ) {
            return;
        }
        setDayOfMonth( Integer.parseInt( daySpec ) );
        return;
    }

    private void
    parseHour( String hourSpec )
    throws
    InvalidDateFormatException,
    NumberFormatException {
        if ( hourSpec.length() == 0 ) {
            return;
        }
        hour = Integer.parseInt( hourSpec );
        return;
    }
}
