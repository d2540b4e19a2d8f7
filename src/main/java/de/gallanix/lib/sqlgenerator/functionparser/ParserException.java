/*
 * Exception type for every parser error: Parser.createParser wraps reflection failures in it, and
 * ParserNodeVisitorException extends it, so one catch clause covers both.
 */
package de.gallanix.lib.sqlgenerator.functionparser;

import de.gallanix.lib.io.DisyIOException;

/**
 * General exception class for all parser errors.
 */
public class ParserException extends DisyIOException {

    public ParserException() {
        super();
    }

    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable nestedException) {
        super(nestedException);
    }

    public ParserException(String message, Throwable nestedException) {
        super(message, nestedException);
    }

}
