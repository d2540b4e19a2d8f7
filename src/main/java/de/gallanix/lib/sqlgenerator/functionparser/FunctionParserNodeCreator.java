/*
 * Turns a parse tree from the generated function parser into the library's own node objects by
 * visiting each generated node and building the matching node. createNode starts at the root
 * FunctionStart node, which must have exactly one child. A function call node recurses into its
 * argument children. The leaf kinds read their text from the lexeme map passed to the constructor.
 * A node of an unexpected kind or child count stops the conversion with an
 * IllegalArgumentException.
 */
package de.gallanix.lib.sqlgenerator.functionparser;

import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionFunctionCall;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionIdentifier;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionNumericLiteral;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionParserVisitor;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionPlaceholder;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionStart;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionStringLiteral;
import de.gallanix.lib.sqlgenerator.functionparser.generated.SimpleNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserFunctionCallNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserIdentifierNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserNumericLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserPlaceholderNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserStringLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;

import java.util.Map;

public final class FunctionParserNodeCreator implements FunctionParserVisitor {

  /**
   * Maps generated parse nodes to their source text; leaf visits look up the node itself, while
   * function calls look up their first child to get the name.
   */
  private final Map nodeLexemes;

  public FunctionParserNodeCreator(Map nodeLexemes) {
    this.nodeLexemes = nodeLexemes;
  }

  /**
   * The cast holds because every visit method that returns at all returns an IFunctionParserNode;
   * the data argument is only passed along and never read.
   */
  public IFunctionParserNode createNode(FunctionStart node) {
    return (IFunctionParserNode) node.jjtAccept(this, null);
  }

  public Object visit(FunctionStart node, Object data) {
    int childCount = node.jjtGetNumChildren();

    // The root wraps exactly one expression, and that expression's converted node is returned as
    // the result.
    if (childCount != 1) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    return node.jjtGetChild(0).jjtAccept(this, data);
  }

  public Object visit(FunctionFunctionCall node, Object data) {
    int childCount = node.jjtGetNumChildren();

    // Child 0 holds the function name and the other children are arguments, so one child means
    // zero arguments; e.g. three children give a name plus two arguments stored at indexes 0 and
    // 1.
    if (childCount <= 0) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    String name = (String) nodeLexemes.get(node.jjtGetChild(0));
    IFunctionParserNode[] arguments = new IFunctionParserNode[childCount - 1];

    for (int i = 1; i < childCount; i++) {
      arguments[i - 1] = (IFunctionParserNode) node.jjtGetChild(i).jjtAccept(this, data);
    }

    return new FunctionParserFunctionCallNode(name, arguments);
  }

  /**
   * Any node dispatched to this SimpleNode overload is rejected, so only the specific node kinds
   * handled here can be converted.
   */
  public Object visit(SimpleNode node, Object data) {
    throw new IllegalArgumentException("can't visit node " + node);
  }

  public Object visit(FunctionNumericLiteral node, Object data) {
    int childCount = node.jjtGetNumChildren();

    // Literals, identifiers and placeholders are leaves whose whole content is the lexeme mapped
    // to the node itself.
    if (childCount != 0) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    return new FunctionParserNumericLiteralNode((String) nodeLexemes.get(node));
  }

  public Object visit(FunctionStringLiteral node, Object data) {
    int childCount = node.jjtGetNumChildren();

    if (childCount != 0) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    return new FunctionParserStringLiteralNode((String) nodeLexemes.get(node));
  }

  public Object visit(FunctionIdentifier node, Object data) {
    int childCount = node.jjtGetNumChildren();

    if (childCount != 0) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    return new FunctionParserIdentifierNode((String) nodeLexemes.get(node));
  }

  public Object visit(FunctionPlaceholder node, Object data) {
    int childCount = node.jjtGetNumChildren();

    if (childCount != 0) {
      throw new IllegalArgumentException("illegal child count for node " + node);
    }

    return new FunctionParserPlaceholderNode((String) nodeLexemes.get(node));
  }
}
