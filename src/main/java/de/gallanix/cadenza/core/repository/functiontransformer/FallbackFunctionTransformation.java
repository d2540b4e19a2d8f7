package de.gallanix.cadenza.core.repository.functiontransformer;

/**
 * Used for statement generators without an own output definition: writes the call unchanged as
 * NAME(argument1, argument2, ...).
 */
public class FallbackFunctionTransformation implements IFunctionTransformation {

  @Override
  public String transform(TransformationFunction function, String[] arguments) {
    final StringBuilder sb = new StringBuilder(function.getName()).append('(');
    // Example: name MAX with arguments a and b gives "MAX(a, b)"; no arguments give "MAX()".
    for (int i = 0; i < arguments.length; i++) {
      if (i > 0) {
        sb.append(", "); //$NON-NLS-1$
      }
      sb.append(arguments[i]);
    }
    return sb.append(')').toString();
  }
}
