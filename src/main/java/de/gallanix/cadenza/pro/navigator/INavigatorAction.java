/*
 * Interruptable action that also names its action group and reports whether it is visible.
 */
package de.gallanix.cadenza.pro.navigator;

import net.gallanix.commons.swing.action.ActionGroupId;

public interface INavigatorAction extends IInterruptableAction {
  ActionGroupId getActionGroup();

  boolean isVisible();
}
