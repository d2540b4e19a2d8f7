package de.gallanix.lib.common.model.tree;

import java.util.ArrayList;

import javax.swing.tree.MutableTreeNode;

/**
 * Sorts child nodes by a given order list, if the names of the objects are in the list the list
 * sorting is applied, otherwise sorting is performed by default order.
 */
public class OrderComparatorTreeNode extends DefaultComparatorTreeNode {

  private final ArrayList nodeOrder = new ArrayList();

  public OrderComparatorTreeNode(Object userObject) {
    super(userObject);
  }

  /**
   * Duplicates have no effect, because indexOf finds the first occurrence.
   */
  public void addToOrder(String item) {
    nodeOrder.add(item);
  }

  /**
   * Names in the order list come first, in list order, and the rest follow in the inherited
   * collator order. Names are matched by exact toString equality.
   */
  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    int order1 = nodeOrder.indexOf(node1.toString());
    int order2 = nodeOrder.indexOf(node2.toString());
    if (order1 != -1 && order2 != -1) {
      return order1 - order2;
    }
    else if (order1 != -1) {
      return -1;
    }
    else if (order2 != -1) {
      return 1;
    }
    else {
      return super.compareChildren(node1, node2);
    }
  }
}
