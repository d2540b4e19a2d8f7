package de.gallanix.lib.common.model.document;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document limits the Format of the incoming string. The date is represented by eight digits
 * and two separation symbols. The first two digits represent the day, the next two digits the
 * month and the last four digits the year. For the separation symbol a dot is used. The dots
 * are set automatically.
 */
public class DateDocument extends PlainDocument {

	/**
	 * Keeps the fixed layout DD.MM.YYYY; the dots sit at positions 2 and 5 and every edit keeps
	 * the length at ten.
	 */
	private static final String SPACE_STRING = " "; //$NON-NLS-1$

	private static final Logger logger = Logging.getLogger( DateDocument.class );

	// - CONSTANTS.

	private static final String DOT_STRING = "."; //$NON-NLS-1$

	public static final String DEFAULT_TEXT = "  .  .    "; //$NON-NLS-1$

	// - PRIVATE FIELDS.

	private final Interval dayInterval; //Interval for the two digits of the day

	private final Interval monthInterval; //Interval for the two digits of the month

	private final Interval yearInterval; //Interval for the four digits of the year

	/**
	 * Constructs a document filled with the empty date template.
	 */
	public DateDocument() {
		super();
		// Right ends are exclusive, so each interval covers the digits only and leaves out the dot
		// positions.
		dayInterval = new Interval( 0, 2 );
		monthInterval = new Interval( 3, 5 );
		yearInterval = new Interval( 6, 10 );
		try {
			insertString( 0, DEFAULT_TEXT, null );
		}
		catch ( BadLocationException e ) {
			logger.error( e );
		}
	}

	// - IMPLEMENTATION.

	/**
	 * @see javax.swing.text.PlainDocument#insertString(int, java.lang.String,
	 * javax.swing.text.AttributeSet)
	 */
	@Override
    public void insertString( int offset, String text, AttributeSet attributes ) throws BadLocationException {
		boolean valid = true;

		for (int i = 0; i < text.length(); i++) {
			// Only digits and spaces count as valid input; dots are restored by pointPositioner.
			if ( !( Character.isDigit( text.charAt( i ) ) ) && ( text.charAt( i ) != ' ' ) ) {
				valid = false;
				break;
			}
		}

		// Any ten-character text replaces the whole content, whether valid or not; shorter text is
		// merged field by field.
		if ( ( text.length() > 1 ) && ( text.length() == 10 ) ) {
			super.remove( 0, super.getLength() );
			super.insertString( 0, text, null );
		}
		else {
			if ( valid ) {
				insertInInterval( dayInterval, offset, text );
				insertInInterval( monthInterval, offset, text );
				insertInInterval( yearInterval, offset, text );
			}
			// Runs even for rejected input, so the dots are put back after any edit.
			pointPositioner();
		}
	}

	/**
	 * Checks offset and a offset+string.length if one letter is within an interval and replaces the
	 * intersection of this two intervals with the corresponding part of the text.
	 * 
	 * @param interval The point interval to Search.
	 * @param offset The offset as int to a place.
	 * @param text The text as string to incorporate.
	 */
	private void insertInInterval( final Interval interval, final int offset, final String text )
			throws BadLocationException {
		boolean expand2left;
		boolean expand2right;
		boolean expand2rightEnd;
		// Reads a fresh copy each time, because the previous interval call may have changed the
		// content.
		StringBuffer sb = new StringBuffer( super.getText( 0, super.getLength() ) );
		Interval addArea = new Interval( offset, text.length() + offset );
		Interval addInterval = getIntersection( interval, addArea );

		if ( addInterval != null ) {
			expand2left = true;
			expand2right = true;
			expand2rightEnd = true;
			// If the target slots are blank, the text is written over them directly.
			for (int i = addInterval.getLeft(); i < addInterval.getRight(); i++) {
				if ( sb.charAt( i ) != ' ' ) {
					expand2right = false;
					break;
				}
			}
			if ( !expand2right ) {
				// Otherwise a blank tail of the field lets the new text go in while the tail
				// blanks are dropped, which keeps the field length.
				for (int i = interval.getRight() - 1; i >= ( interval.getRight() - addInterval.getLength() ); i--) {
					if ( sb.charAt( i ) != ' ' ) {
						expand2rightEnd = false;
						break;
					}
				}

				if ( expand2rightEnd ) {
					expand2left = false;
				}
				else {
					for (int i = interval.getLeft(); i < ( addInterval.getLength() + interval.getLeft() ); i++) {
						if ( sb.charAt( i ) != ' ' ) {
							expand2left = false;
							break;
						}
					}
				}
			}

			else {
				expand2left = false;
				expand2rightEnd = false;
			}

			// The part of the text that falls inside this field, relative to the start of the
			// text.
			String addString = text.substring( addInterval.getLeft() - addArea.getLeft(),
					addInterval.getRight()
							- addArea.getLeft() );

			if ( expand2right ) {
				super.remove( addInterval.getLeft(), addInterval.getLength() );
				super.insertString( addInterval.getLeft(), addString, null );
			}
			if ( expand2left ) {
				super.remove( interval.getLeft(), addInterval.getLength() );
				super.insertString( addInterval.getLeft() - addInterval.getLength(), addString, null );
			}
			if ( expand2rightEnd ) {
				super.remove( interval.getRight() - addInterval.getLength(), addInterval.getLength() );
				super.insertString( addInterval.getLeft(), addString, null );
			}
		}
	}

	/**
	 * Replaces the characters at positions 2 and 5 of the format DD.MM.YYYY with a dot.
	 */
	public void pointPositioner() throws BadLocationException {
		// Each slot is removed and refilled, so the length stays constant.
		super.remove( 2, 1 );
		super.insertString( 2, DOT_STRING, null );
		super.remove( 5, 1 );
		super.insertString( 5, DOT_STRING, null );
	}

	/**
	 * Removes the value in the rem interval and generates a new whitespace.
	 */
	@Override
    public void remove( final int offset, final int len ) throws BadLocationException {
		// Deletion never shortens the document: the removed characters of each field are replaced
		// by spaces at that field's right end.
		Interval remInterval = new Interval( offset, len + offset );
		removeInInterval( dayInterval, remInterval );
		removeInInterval( monthInterval, remInterval );
		removeInInterval( yearInterval, remInterval );

	}

	public static final Date parseDate( String date ) {
		if ( date == null ) {
			return null;
		}
		DateFormat df;
		date = removeSpaces( date );
		// Tried in order with lenient parsing, so values such as 32.01 roll over instead of
		// failing. Parsing stops at the first success; null is returned if none matches.
		String[] dateFormats = { "dd.MM.yyyy", "d.MM.yyyy", "dd.M.yyyy", "d.M.yyyy" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		Date d = null;
		df = null;
		int i = 0;
		while ( ( d == null ) && ( i < dateFormats.length ) ) {
			df = new SimpleDateFormat( dateFormats[i++] );
			df.setLenient( true );
			d = df.parse( date, new ParsePosition( 0 ) );

			if ( d != null ) {
				break;
			}
		}
		if ( d == null ) {
			logger.error( "Date cannot be parsed: " + date ); //$NON-NLS-1$
		}
		return d;
	}

	/**
	 * Removes every occurence of a space in the given string.
	 * 
	 * @param 
	 * 			string The String in which all spaces should be removed.
	 * 
	 * @return 
	 * 			The string without spaces.
	 */
	private static String removeSpaces( final String string ) {

		String temp;
		StringBuffer sb = new StringBuffer( string );
		for (int i = 0; i < sb.length();) {
			temp = new String( sb.substring( i, i + 1 ) );

			if ( temp.compareTo( SPACE_STRING ) == 0 ) {
				sb.delete( i, i + 1 );
			}
			else {
				i++;
			}
		}
		return sb.toString();
	}

	/**
	 * Removes the value in the first Interval, which are also in the second interval.
	 */
	private void removeInInterval( final Interval interval, final Interval remArea ) throws BadLocationException {
		Interval delInterval = getIntersection( interval, remArea );
		if ( delInterval != null ) {
			final int ln = delInterval.getLength();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < ln; i++) {
				sb.append( " " );
			}
			super.remove( delInterval.getLeft(), ln );
			// Padding goes at the right end of the field, so the remaining digits move left.
			super.insertString( interval.getRight() - sb.length(), sb.toString(), null );
		}
	}

	/**
	 * Gets the intervall, which includes only the points of both intervals add.
	 */
	private Interval getIntersection( final Interval add0, final Interval add1 ) {
		final int left = add0.getLeft() > add1.getLeft() ? add0.getLeft() : add1.getLeft();
		final int right = add0.getRight() < add1.getRight() ? add0.getRight() : add1.getRight();
		// Touching intervals give an empty intersection instead of null.
		return right < left ? null : new Interval( left, right );
	}

	/**
	 * Helpclass as interval.
	 */
	private class Interval {
		private int lPoint = 0;

		private int rPoint = 0;

		Interval( final int left, final int right ) {
			// A reversed range leaves the interval at 0 to 0.
			if ( right >= left ) {
				lPoint = left;
				rPoint = right;
			}
		}

		int getLeft() {
			return lPoint;
		}

		int getRight() {
			return rPoint;
		}

		int getLength() {
			return ( rPoint - lPoint );
		}
	}
}
