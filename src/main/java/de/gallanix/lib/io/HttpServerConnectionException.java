package de.gallanix.lib.io;

/**
 * Exception to be thrown when an error occurs with the connection to a http server.
 * 
 */
public class HttpServerConnectionException extends DisyIOException {

    /**
     * Constructor.
     * 
     * @param statusCode
     *            status code returned by the http server
     * @param message
     *            exception message
     */
    public HttpServerConnectionException(int statusCode, String message) {
        // The status code is prefixed to the message, so 404 and "Not Found" give "404 Not Found".
        this(statusCode + " " + message);
    }

    /**
     * Constructor.
     * 
     * @param nestedException
     *            Exception to be nested
     */
    public HttpServerConnectionException(Throwable nestedException) {
        super(nestedException);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            exception message
     * @param nestedException
     *            Exception to be nested
     */
    public HttpServerConnectionException(String message, Throwable nestedException) {
        super(message, nestedException);
    }
    
    /**
     * Used by the status code constructor to build its combined message.
     */
    public HttpServerConnectionException(String message) {
        super(message);
    }
}
