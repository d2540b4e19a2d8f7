/*
 * Callback that yields a boolean result and takes no arguments.
 */
package de.gallanix.lib.tools.block;

public interface IBooleanFunction {
  public boolean getBoolean();
}
