package de.gallanix.lfu.sds.framework.description;

/**
 * Double dispatch over condition ordering: alphabetical or as specified.
 */
public interface IConditionOrderVisitor {
  /**
   * The method name is misspelled, so implementors must override it with exactly this spelling.
   */
  public void visitAphabetical(ConditionOrder sort);

  public void visitSpecified(ConditionOrder order);
}
