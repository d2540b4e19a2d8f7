/*
 * Wraps a single operand node for visitNotNode; the operand field is protected and non-final, so
 * subclasses may replace it after construction.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class NotNode implements Node {

  protected Node node;

  public NotNode(final Node node) {
    this.node = node;
  }

  public Node getNode() {
    return node;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitNotNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

}
