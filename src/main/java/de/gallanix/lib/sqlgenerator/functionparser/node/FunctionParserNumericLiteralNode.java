/*
 * Numeric literal whose lexeme is parsed to a Double once, in the constructor; text Double.valueOf
 * rejects throws NumberFormatException.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public final class FunctionParserNumericLiteralNode extends FunctionParserLiteralNode {

  private final Double value;

  public FunctionParserNumericLiteralNode(String lexeme) {
    super(lexeme);
    value = Double.valueOf(getLexeme());
  }

  @Override
  public Object getValue() {
    return value;
  }
}
