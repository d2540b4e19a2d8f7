/*
 * Turns a transformation function and its string arguments into one result string.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import java.io.Serializable;

public interface IFunctionTransformation extends Serializable {

  public String transform(TransformationFunction function, String[] arguments);
}
