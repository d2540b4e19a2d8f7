/*
 * Placeholder atom whose literal is its lexeme returned unchanged, with no case change or
 * unquoting applied.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public final class FunctionParserPlaceholderNode extends FunctionParserAtomNode {

  public FunctionParserPlaceholderNode(String lexeme) {
    super(lexeme);
  }

  public String getLiteral() {
    return getLexeme();
  }

  public void accept(IFunctionParserNodeVisitor visitor) {
    visitor.visit(this);
  }
}
