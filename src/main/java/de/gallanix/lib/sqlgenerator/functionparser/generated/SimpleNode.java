/*
 * A parse tree node identified by a type id, holding its parser, its children in insertion order
 * and a link to its parent. jjtAddChild keeps the child and parent links in step, jjtAccept hands
 * the node to a visitor, and toString names the node by its id.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parse tree nodes built by the FunctionParser.
 */
public class SimpleNode {

  protected final int id;
  protected final FunctionParser parser;
  private final List<SimpleNode> children = new ArrayList<SimpleNode>();
  private SimpleNode parent;

  public SimpleNode(int id) {
    this(null, id);
  }

  public SimpleNode(FunctionParser parser, int id) {
    this.parser = parser;
    this.id = id;
  }

  public void jjtAddChild(SimpleNode child) {
    // Set on every add, so a node added to a second parent points only to the last one.
    child.parent = this;
    children.add(child);
  }

  public SimpleNode jjtGetParent() {
    return parent;
  }

  public SimpleNode jjtGetChild(int index) {
    return children.get(index);
  }

  public int jjtGetNumChildren() {
    return children.size();
  }

  public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  @Override
  public String toString() {
    // The id must be a valid index into jjtNodeName.
    return FunctionParserTreeConstants.jjtNodeName[id];
  }
}
