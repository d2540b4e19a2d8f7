/*
 * IN expression pairing a key node with a value node; the field types restrict the operands to
 * KeyNode and ValueNode rather than any node. The node reports itself not compound.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * Ein {@link InNode} repräsentiert eine SQL-in-Expression.
 * 
 */
public class InNode implements Node {
  private final KeyNode keyNode;
  private final ValueNode valueNode;

  public InNode(KeyNode keyNode, ValueNode valueNode) {
    this.keyNode = keyNode;
    this.valueNode = valueNode;
  }

  public KeyNode getKey() {
    return keyNode;
  }

  public ValueNode getValue() {
    return valueNode;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitInNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }

}
