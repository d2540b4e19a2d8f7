/*
 * Navigator action base built on SmartAction that carries a required action group and gives
 * default behaviour: not interruptable, an interrupt that does nothing, and always visible. Each
 * constructor rejects a null group through Ensure, and the name-and-icon form falls back to
 * ActionGroupId.OTHER.
 */
package de.gallanix.lfu.navigator;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.SmartAction;

public abstract class DisyNavigatorAction extends SmartAction
    implements INavigatorAction {

  /**
   * Set once at construction and never null, because every constructor either checks it or
   * delegates to one that does.
   */
  private final ActionGroupId actionGroup;

  public DisyNavigatorAction(ActionGroupId group) {
    Ensure.ensureArgumentNotNull(group);
    actionGroup = group;
  }

  public DisyNavigatorAction(String name, ActionGroupId group) {
    super(name);
    Ensure.ensureArgumentNotNull(group);
    actionGroup = group;
  }

  public DisyNavigatorAction(String name, Icon icon, ActionGroupId group) {
    super(name, icon);
    Ensure.ensureArgumentNotNull(group);
    actionGroup = group;
  }

  public DisyNavigatorAction(String name, Icon icon) {
    this(name, icon, ActionGroupId.OTHER);
  }

  public boolean isInterruptable() {
    return false;
  }

  public void interrupt() {
    // for subclasses
  }

  public final ActionGroupId getActionGroup() {
    return actionGroup;
  }

  public boolean isVisible() {
    return true;
  }
}
