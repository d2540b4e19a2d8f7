package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

/**
 * The {@link CountNode} repesents the special count all (*) node.
 * 
 */

public class CountNode extends AbstractAttributeNode {

  public Node accept(NodeVisitor visitor) {
    return visitor.visitCountNode(this);
  }
  
}
