/*
 * Turns a DECODE-style argument list into an MS SQL CASE expression: argument 0 is the tested
 * value, the following arguments form WHEN/THEN pairs, and an unpaired last argument becomes ELSE.
 */
package de.gallanix.cadenza.core.repository.functiontransformer.transformations;

import de.gallanix.cadenza.core.repository.functiontransformer.IFunctionTransformation;
import de.gallanix.cadenza.core.repository.functiontransformer.TransformationFunction;

public class MsSqlDecodeTransformation implements IFunctionTransformation {

  @Override
  public String transform(TransformationFunction function, String[] arguments) {
    StringBuffer buf = new StringBuffer();
    buf.append("CASE ");
    int i = 1;
    // Pairs start at index 1; for [x, 1, 'a', 2, 'b', 'c'] this emits WHEN x = 1 THEN 'a' and WHEN
    // x = 2 THEN 'b', then stops at i = 5.
    while (i < arguments.length - 1) {
      buf.append("WHEN ");
      buf.append(arguments[0]);
      buf.append(" = ");
      buf.append(arguments[i]);
      buf.append(" THEN ");
      buf.append(arguments[i + 1]);
      buf.append("\n");
      i += 2;
    }
    // An odd argument is left only when the count is even, e.g. i = 5 < 6 gives ELSE 'c'; with
    // fewer than two arguments the result is just "CASE END".
    if (i < arguments.length) {
      buf.append("ELSE ");
      buf.append(arguments[arguments.length - 1]);
      buf.append(" ");
    }
    buf.append("END");
    return buf.toString();
  }
}
