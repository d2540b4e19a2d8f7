/*
 * Marks parameters that can be a builder's return value; it adds no methods.
 */
package de.gallanix.lib.db.callablestatement;

public interface ICallableStatementOutputParameter extends ICallableStatementParameter {
  // Marker interface
}
