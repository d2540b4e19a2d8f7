/*
 * Callback set with one method per ValueIntervalType constant, dispatched by that constant's
 * accept.
 */
package de.gallanix.lib.interval.model;

public interface IValueIntervalTypeVisitor {

  public void visitDouble(ValueIntervalType type);

  public void visitDate(ValueIntervalType type);

  public void visitString(ValueIntervalType type);

  public void visitInteger(ValueIntervalType type);

}
