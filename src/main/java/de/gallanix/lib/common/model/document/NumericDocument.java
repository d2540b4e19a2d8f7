package de.gallanix.lib.common.model.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import net.gallanix.commons.core.util.StringUtilities;

/**
 * Only filters characters; order is not checked, so strings like "1-e," may be entered and later
 * give NaN.
 */
public class NumericDocument extends PlainDocument {

	/**
	 * @see javax.swing.text.Document#insertString(int, java.lang.String,
	 * javax.swing.text.AttributeSet)
	 */
	@Override
    public void insertString( final int offset, final String text, final AttributeSet attributes )
			throws BadLocationException {
		if ( text == null ) {
			return;
		}
		boolean err = false;
		char[] ctext = text.toCharArray();
		for (int i = 0; i < ctext.length; i++) {
			// Each character must be a digit, a decimal separator, a sign or an exponent mark;
			// otherwise the whole insert is dropped.
			if ( ( ctext[i] != '.' ) &&
					( ctext[i] != ',' ) &&
					( ctext[i] != '-' ) &&
					( ctext[i] != 'E' ) &&
					( ctext[i] != 'e' ) &&
					( !Character.isDigit( ctext[i] ) ) ) {
				err = true;
			}
		}
		if ( !err ) {
			super.insertString( offset, text, attributes );
		}
	}
	
	/**
	 * Gibt den Wert dieses Documents zurück, als double-Wert, Werte mit ',' 
	 * werden als '.' interpretiert. Sollte der Document leer sein, oder kein Zahlenwert
	 * beinhalten wird double-NaN zurückgegeben.
	 * @throws RuntimeException bei BadLocationException
	 */
	public double getDoubleValue() throws NumberFormatException {
		try {
			String text = getText( 0, getLength() );
			// A comma is treated as a decimal point, so "1,5" gives 1.5; text with both comma and
			// dot fails and gives NaN.
			text = text.replace( ',', '.' );
			if ( StringUtilities.isNullOrEmpty( text ) ) {
				return Double.NaN;
			}
			return Double.parseDouble( text );
		}
		catch ( BadLocationException ex ) {
			throw new RuntimeException();
		}
		catch ( NumberFormatException ex ) {
			return Double.NaN;
		}
	}
}
