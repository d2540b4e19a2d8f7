/*
 * Base for literal atoms; subclasses supply the parsed value, and all literals reach the same
 * visitor overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public abstract class FunctionParserLiteralNode extends FunctionParserAtomNode {

  public FunctionParserLiteralNode(String lexeme) {
    super(lexeme);
  }

  public abstract Object getValue();

  public void accept(IFunctionParserNodeVisitor visitor) {
    visitor.visit(this);
  }
}
