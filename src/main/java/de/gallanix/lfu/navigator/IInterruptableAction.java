/*
 * Swing Action that reports interruptability and can be interrupted on request.
 */
package de.gallanix.lfu.navigator;

import javax.swing.Action;

public interface IInterruptableAction extends Action {

  public boolean isInterruptable();

  public void interrupt();

}
