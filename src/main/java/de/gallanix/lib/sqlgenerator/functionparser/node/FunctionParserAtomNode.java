/*
 * Abstract base for leaf nodes of the function parser tree, each holding one lexeme string set
 * once at construction.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public abstract class FunctionParserAtomNode implements IFunctionParserNode
{
  private final String lexeme;

  public FunctionParserAtomNode(final String lexeme)
  {
    this.lexeme = lexeme;
  }

  public String getLexeme()
  {
    return lexeme;
  }
}
