/*
 * Callback that runs an action with no arguments and no result.
 */
package de.gallanix.lib.tools.block;

public interface ICommand {
  public void execute();
}
