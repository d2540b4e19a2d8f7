package de.gallanix.lib.sqlgenerator;

/**
 * Visitor dispatched by ConditionValueType.accept, one callback per built-in type.
 */
public interface IConditionValueTypeVisitor {

  public void visitString(ConditionValueType string);

  public void visitNumber(ConditionValueType number);

  public void visitAuto(ConditionValueType auto);
}
