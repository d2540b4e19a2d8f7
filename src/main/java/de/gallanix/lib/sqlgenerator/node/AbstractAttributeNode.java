/*
 * Base for attribute expressions, which are never compound; the method is final.
 */
package de.gallanix.lib.sqlgenerator.node;

public abstract class AbstractAttributeNode extends ExpressionNode {

  public final boolean getIsCompound() {
    return false;
  }
}
