package de.gallanix.lib.sqlgenerator.functionparser;

import java.io.Serializable;

/**
 * Transformer interface.
 */
public interface IFunctionTransformer extends Serializable {

    /**
     * @param originalFunctions
     *            the function to transform
     * @param statementGenerator
     *            the statement generator
     * @return the transformed function
     * @throws ParserException
     *             if the function is erroneous
     */
    String transform(String originalFunctions, String statementGenerator)
            throws ParserException;
}
