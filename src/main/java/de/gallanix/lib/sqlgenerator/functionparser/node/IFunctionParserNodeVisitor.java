/*
 * Visitor over function parser trees, with one void overload per concrete node type, so any
 * results must live in the visitor's own state.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

public interface IFunctionParserNodeVisitor
{
  public void visit(FunctionParserIdentifierNode node);

  public void visit(FunctionParserLiteralNode node);

  public void visit(FunctionParserPlaceholderNode node);

  public void visit(FunctionParserFunctionCallNode node);
}
