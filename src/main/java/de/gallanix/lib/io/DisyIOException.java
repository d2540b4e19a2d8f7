package de.gallanix.lib.io;

/**
 * Basic I/O exception.
 * 
 */
public class DisyIOException extends Exception {

    /**
     * Constructor.
     */
    public DisyIOException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param s
     *            the exception message
     */
    public DisyIOException(String s) {
        super(s);
    }

    /**
     * Constructor.
     * 
     * @param nestedException
     *            exception to be nested
     */
    public DisyIOException(Throwable nestedException) {
        // The message becomes the nested exception's toString(), or null when it is null.
        super(nestedException);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            the detail message
     * @param nestedException
     *            exception to be nested
     */
    public DisyIOException(String message, Throwable nestedException) {
        super(message, nestedException);
    }

}
