/*
 * A mutable Swing tree node that supplies an ordering for its own children as a
 * ComparatorTreeNode.
 */
package de.gallanix.lib.common.model.tree;

import java.text.Collator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class DefaultComparatorTreeNode extends DefaultMutableTreeNode implements ComparatorTreeNode {

  public DefaultComparatorTreeNode(Object userObject) {
    super(userObject);
  }

  /**
   * Compares child nodes alphabetically
   * 
   * @see de.gallanix.lib.common.model.tree.ComparatorTreeNode#compareChildren(javax.swing.tree.MutableTreeNode,
   *      javax.swing.tree.MutableTreeNode)
   */
  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    // Applies the default locale's Collator to each node's toString(), so the order follows locale
    // rules rather than raw character codes.
    return Collator.getInstance().compare(node1.toString(), node2.toString());
  }
}
