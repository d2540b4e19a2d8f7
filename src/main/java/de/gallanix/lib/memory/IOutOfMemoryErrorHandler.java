/*
 * Callback that is told when an out-of-memory error has occurred.
 */
package de.gallanix.lib.memory;

public interface IOutOfMemoryErrorHandler
{

  public void outOfMemoryErrorOccured();

}
