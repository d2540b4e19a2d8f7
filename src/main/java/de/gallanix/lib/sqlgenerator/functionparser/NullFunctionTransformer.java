/*
 * Returns the function text unchanged and ignores the statement generator argument.
 */
package de.gallanix.lib.sqlgenerator.functionparser;

public class NullFunctionTransformer implements IFunctionTransformer {

  public String transform(String input, String statementGenerator) {
    return input;
  }
}
