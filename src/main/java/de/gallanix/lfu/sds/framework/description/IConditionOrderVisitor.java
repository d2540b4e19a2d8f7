/*
 * Callback with one method per condition ordering mode, alphabetical or specified; both receive a
 * ConditionOrder.
 */
package de.gallanix.lfu.sds.framework.description;

public interface IConditionOrderVisitor {
  public void visitAlphabetical(ConditionOrder sort);

  public void visitSpecified(ConditionOrder order);
}
