/*
 * Identifier atom whose identifier is its lexeme lowercased, e.g. "MAX" gives "max", so
 * differently cased spellings match.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public final class FunctionParserIdentifierNode extends FunctionParserAtomNode {

  public FunctionParserIdentifierNode(String lexeme) {
    super(lexeme);
  }

  public String getIdentifier() {
    return getLexeme().toLowerCase();
  }

  public void accept(IFunctionParserNodeVisitor visitor) {
    visitor.visit(this);
  }
}
