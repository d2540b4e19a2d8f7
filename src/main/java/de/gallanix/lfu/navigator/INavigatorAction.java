/*
 * Interruptable action that also names its action group and visibility.
 */
package de.gallanix.lfu.navigator;

import de.gallanix.cadenza.pro.action.ActionGroupId;

public interface INavigatorAction extends IInterruptableAction {

  public ActionGroupId getActionGroup();

  public boolean isVisible();
}
