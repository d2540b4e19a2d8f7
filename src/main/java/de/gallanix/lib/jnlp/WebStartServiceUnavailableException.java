package de.gallanix.lib.jnlp;

public class WebStartServiceUnavailableException extends Exception {

    /**
     * Constructor.
     * @param cause exception cause
     */
    public WebStartServiceUnavailableException(Exception cause) {
        // The cause's toString() becomes the message.
        super(cause);
    }

}
