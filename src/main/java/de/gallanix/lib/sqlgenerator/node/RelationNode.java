/*
 * Combines two operands with a relation string stored verbatim; a static helper swaps the numbered
 * placeholders in such strings.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class RelationNode extends OperatorNode {

  private final String relation;

  public RelationNode(final Node left, final Node right, final String relation) {
    super(left, right);
    this.relation = relation;
  }

  public String getRelationString() {
    return relation;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitRelationNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return true;
  }

  /**
   * Swaps each "?1" with "?2" and vice versa, so "?1 < ?2" becomes "?2 < ?1"; other text and other
   * digits after a question mark stay unchanged, and null returns null.
   */
  public static String reverseRelation(final String relation) {
    if (relation == null) {
      return null;
    }

    final StringBuffer sb = new StringBuffer(relation);

    for (int i = 0; i < sb.length() - 1; i++) {
      if (sb.charAt(i) == '?') {
        if (sb.charAt(i + 1) == '1') {
          sb.setCharAt(i + 1, '2');
          i++;
        } else if (sb.charAt(i + 1) == '2') {
          sb.setCharAt(i + 1, '1');
          i++;
        }
      }
    }
    return sb.toString();
  }
}
