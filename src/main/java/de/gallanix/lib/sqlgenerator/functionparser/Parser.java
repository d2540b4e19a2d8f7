package de.gallanix.lib.sqlgenerator.functionparser;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all language parsers.
 */
public abstract class Parser {

    /**
     * Maps parse tree nodes to lexemes.
     */
    protected final Map nodeLexemes;

    /**
     * Each parser owns its own lexeme map, which is filled while parsing.
     */
    public Parser() {
        nodeLexemes = new HashMap();
    }

    /**
     * Creates a new parser instance for the given parser class.
     * 
     * @param className
     *            name of the requested parser class
     * @return a new parser instance
     * @throws ParserException
     *             if the parser can't be created
     */
    public static Parser createParser(String className) throws ParserException {
        // Every failure is wrapped in ParserException, so callers only need to handle that one
        // type.
        try {
            Class parserClass = Class.forName(className);
            Object parserObject = null;
            try {
                // Needs a public no-argument constructor; abstract classes and interfaces give
                // InstantiationException.
                parserObject = parserClass.newInstance();
            } catch (InstantiationException ie) {
                throw new ParserException("InstantiationException", ie);
            } catch (IllegalAccessException iae) {
                throw new ParserException("IllegalAccessException", iae);
            }
            try {
                // The cast is checked here, so a class that is not a Parser is reported as
                // ClassCastException.
                return (Parser) parserObject;
            } catch (ClassCastException cce) {
                throw new ParserException("ClassCastException", cce);
            }
        } catch (ClassNotFoundException cnfe) {
            throw new ParserException("ClassNotFoundException", cnfe);
        } catch (Exception e) {
            // Catches whatever else is thrown, including a ParserException from the inner blocks,
            // but keeps only its text and not its cause.
            throw new ParserException("Exception" + e);
        }
    }
}
