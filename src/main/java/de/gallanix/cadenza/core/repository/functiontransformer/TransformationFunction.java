/*
 * Describes a named function with ordered parameters and one output transformation per statement
 * generator. Its name is stored upper-cased, which FunctionTransformationMap relies on for lookup
 * regardless of case.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class TransformationFunction implements Serializable {

  private final String name;
  private final List<String> parameters = new ArrayList<String>();
  private final Map<String, IFunctionTransformation> transformations = new HashMap<String, IFunctionTransformation>();

  public TransformationFunction(String name) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name.toUpperCase();
  }

  public String getName() {
    return name;
  }

  public void addParameter(String parameter) {
    Ensure.ensureArgumentNotNull(parameter);
    // Parameter names must be unique because DefaultFunctionTransformation binds arguments by
    // name. A duplicate would make one binding hide another.
    Ensure.ensureArgumentFalse(parameters.contains(parameter));
    parameters.add(parameter);
  }

  public int getParameterCount() {
    return parameters.size();
  }

  public String getParameter(int index) {
    return parameters.get(index);
  }

  public void addTransformation(String statementGenerator, IFunctionTransformation output) {
    // Registering again for the same generator replaces the earlier transformation.
    transformations.put(statementGenerator, output);
  }

  public IFunctionTransformation getTransformation(String statementGenerator) {
    IFunctionTransformation transformation = transformations.get(statementGenerator);
    if (transformation == null) {
      // A generator with no transformation of its own gets a new FallbackFunctionTransformation on
      // each call.
      return new FallbackFunctionTransformation();
    }
    return transformation;
  }
  
  public String transform(String statementGenerator, String[] arguments) {
    // Passes this function so the transformation can bind arguments to its parameter names and
    // check their count.
    return getTransformation(statementGenerator).transform(this, arguments);
  }
  
  public boolean containsParameter(String parameterName) {
    return parameters.contains(parameterName);
  }
}
