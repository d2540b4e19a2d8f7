/*
 * Callback that maps one source object to a result object.
 */
package de.gallanix.lib.tools.block;

public interface IFunction {
  public Object getObject(Object source);
}
