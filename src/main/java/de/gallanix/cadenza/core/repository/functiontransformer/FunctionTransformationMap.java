/*
 * Registers transformation functions under their upper-cased names and resolves calls to them
 * regardless of case.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class FunctionTransformationMap implements Serializable {

  private final Map<String, TransformationFunction> functions = new HashMap<String, TransformationFunction>();

  public void addFunction(TransformationFunction function) {
    // The key is the already upper-cased name, so adding a function whose name differs only in
    // case replaces the earlier one.
    functions.put(function.getName(), function);
  }

  public int getFunctionCount() {
    return functions.size();
  }

  public TransformationFunction getFunction(String functionName) {
    // Upper-casing the lookup matches the keys, so upper, Upper and UPPER all find the same
    // function.
    TransformationFunction function = functions.get(functionName.toUpperCase());
    if (function == null) {
      // An unknown name gets a fresh function with no parameters. It is not stored, so each miss
      // builds a new one.
      return new TransformationFunction(functionName);
    }
    return function;
  }
}
