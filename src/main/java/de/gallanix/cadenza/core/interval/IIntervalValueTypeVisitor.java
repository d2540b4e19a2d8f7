/*
 * Visitor that receives an IntervalValueType through either a date or a double callback.
 */
package de.gallanix.cadenza.core.interval;

public interface IIntervalValueTypeVisitor {

  public void visitDate(IntervalValueType valueType);
  
  public void visitDouble(IntervalValueType valueType);
}
