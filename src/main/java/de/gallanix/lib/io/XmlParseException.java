package de.gallanix.lib.io;

/**
 * Exception that is to be thrown when an error occurs during XML parsing.
 * 
 */
public class XmlParseException extends DisyIOException {

    /**
     * Constructor.
     */
    public XmlParseException() {
        // Message and cause are both left null.
        super();
    }

    /**
     * Constructor.
     * 
     * @param message
     *            exception message
     */
    public XmlParseException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param nestedException
     *            the exception to be nested
     */
    public XmlParseException(Throwable nestedException) {
        super(nestedException);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            the exception message
     * @param nestedException
     *            the exception to be nested
     */
    public XmlParseException(String message, Throwable nestedException) {
        super(message, nestedException);
    }

}
