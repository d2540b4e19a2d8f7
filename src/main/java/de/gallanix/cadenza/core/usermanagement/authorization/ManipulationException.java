/*
 * Adds an AuthException subtype with no state of its own; each constructor passes its arguments
 * unchanged to the matching superclass constructor.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.lib.auth.AuthException;

public class ManipulationException extends AuthException {

    public ManipulationException() {
        super();
    }

    public ManipulationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause alongside the message.
     */
    public ManipulationException(String message, Throwable cause) {
        super(message, cause);
    }
    public ManipulationException(Throwable cause) {
        super(cause);
    }


}
