package de.gallanix.lib.common.model.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <p>
 * Este documento sirve para que el campo de texto acepte solo caracteres numéricos (enteros).
 * </p>
 * <p>
 * This document is used for that the filed that follows have object of the class accet only 
 * integer characters.
 * </p>
 */
public class NumberDocument extends PlainDocument {

	//Constantes
	
	private static final String MINUS_STRING = "-";  //$NON-NLS-1$
	
	//Atributos.
	
	//Tamaño máximo del campo.
	private final int columns;
	
	/**
	 * @param 
	 * 			columns Is the maximum lenght of the field that acepts only integer data.
	 */
	public NumberDocument( final int columns ){
		super();
		this.columns = columns;
	}
		
	/**
	 * @see javax.swing.text.PlainDocument#insertString(int, java.lang.String,
	 * javax.swing.text.AttributeSet)
	 */
	@Override
    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {    								
		if ( text == null ){
			return;	
		}
		//Si el tamaño del campo es menor que el máximo permitido. 
		if ( getLength() < columns ){
			String oldText = getText(0, getLength());
			int length = text.length();
			if (length > 0){
				super.insertString(offset, text, attributes);						
				String newText = getText(0, getLength());
				//Un signo menos solo se permite como comienzo de un número negativo.
				if (!newText.equals(MINUS_STRING)){
				
					// The whole text must still parse as an int, so values beyond the int range
					// are rejected as well.
					try{
						//Intento de transformar el String en int. 
						Integer.parseInt(newText);		
					}
					catch(NumberFormatException e){
												
						//Si hubo error la excepción no permite que el String se inserte.
						remove(0, getLength());
						// Restores the text as it was before the insert.
						super.insertString(0, oldText, attributes);
					}
				}
				
			}
		}


	}
	
	
}
