/*
 * Swing action base that meets the interruptable-action contract with defaults: it reports itself
 * as not interruptable and ignores interrupt requests, so subclasses override both methods to opt
 * in.
 */
package de.gallanix.lfu.navigator;

import de.gallanix.cadenza.pro.navigator.IInterruptableAction;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AbstractInterruptableAction
    extends AbstractAction
    implements IInterruptableAction {

  public AbstractInterruptableAction() {
    super();
  }

  public AbstractInterruptableAction(String name) {
    super(name);
  }

  public AbstractInterruptableAction(String name, Icon icon) {
    super(name, icon);
  }

  public boolean isInterruptable() {
    return false;
  }

  public void interrupt() {
    // for subclasses
  }
}
