/*
 * Visitor with one overload per tree node class, each reached from that node's jjtAccept, which
 * passes data in and returns the result.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public interface FunctionParserVisitor
{
  /**
   * Fallback for nodes typed only as SimpleNode.
   */
  public Object visit(SimpleNode node, Object data);
  public Object visit(FunctionStart node, Object data);
  public Object visit(FunctionStringLiteral node, Object data);
  public Object visit(FunctionNumericLiteral node, Object data);
  public Object visit(FunctionIdentifier node, Object data);
  public Object visit(FunctionPlaceholder node, Object data);
  public Object visit(FunctionFunctionCall node, Object data);
}
