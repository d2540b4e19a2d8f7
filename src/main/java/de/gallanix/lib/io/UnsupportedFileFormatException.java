/*
 * Checked exception holding only a message, extending Exception directly rather than
 * DisyIOException.
 */
package de.gallanix.lib.io;

public class UnsupportedFileFormatException extends Exception {

    /**
     * Constructor.
     * 
     * @param message
     */
    public UnsupportedFileFormatException(String message) {
       super(message);
    }

}
