/*
 * Swing Action that reports whether it can be interrupted and can be told to interrupt.
 */
package de.gallanix.cadenza.pro.navigator;

import javax.swing.Action;

public interface IInterruptableAction extends Action {
  boolean isInterruptable();

  void interrupt();
}
