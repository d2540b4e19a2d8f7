package de.gallanix.lib.io;

/**
 * Exception to be thrown by implementations of the <code>Source</code> class.
 * 
 */
public class SourceException extends DisyIOException {

    /**
     * Constructor.
     */
    public SourceException() {
        // All constructors funnel into the two argument form, so message and cause may each be
        // null.
        this(null, null);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            exception message
     */
    public SourceException(String message) {
        this(message, null);
    }

    /**
     * Constructor.
     * 
     * @param nestedException
     *            exception to be nested
     */
    public SourceException(Exception nestedException) {
        this(null, nestedException);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            exception message
     * @param nestedException
     *            exception to be nested
     */
    public SourceException(String message, Exception nestedException) {
        // Only Exception causes are accepted, unlike the Throwable causes of the parent class.
        super(message, nestedException);
    }

}
