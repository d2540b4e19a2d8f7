package de.gallanix.lib.sqlgenerator.functionparser;

/**
 * Exception for errors of parser node visitors.
 */
public class ParserNodeVisitorException extends ParserException {
    /**
     * Message only; there is no nested cause.
     */
    public ParserNodeVisitorException(String message) {
        super(message);
    }
}
