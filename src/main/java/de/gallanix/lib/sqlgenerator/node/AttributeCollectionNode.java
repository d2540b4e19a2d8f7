/*
 * Holds an array of expression nodes as a list of attributes and is never compound. createNode
 * makes one AttributeNode per mapping source, each with no function, in input order; an empty
 * input yields an empty collection, the same as emptyNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

/**
 * An {@link AttributeCollectionNode} represents a collection of attributes.
 * 
 */
public final class AttributeCollectionNode implements Node {
  /**
   * Stored and returned as given, without copying, so changes to the array through a caller's
   * reference show up in this node.
   */
  private final ExpressionNode[] attributeNodes;

  public AttributeCollectionNode(ExpressionNode[] attributeNodes) {
    this.attributeNodes = attributeNodes;
  }

  public ExpressionNode[] getAttributeNodes() {
    return attributeNodes;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitAttributeCollectionNode(this);
  }

  public boolean getIsCompound() {
    return false;
  }

  /**
   * A null source array throws NullPointerException when its length is read.
   */
  public static AttributeCollectionNode createNode(IDatabaseAttributeMappingSource[] attributes) {
    AttributeNode[] attNodes = new AttributeNode[attributes.length];

    for (int i = 0; i < attributes.length; i++) {
      attNodes[i] = new AttributeNode(attributes[i], null);
    }

    return new AttributeCollectionNode(attNodes);
  }

  public static AttributeCollectionNode emptyNode() {
    return new AttributeCollectionNode(new AttributeNode[0]);
  }
}
