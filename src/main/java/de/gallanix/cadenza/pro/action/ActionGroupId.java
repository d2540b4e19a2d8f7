/*
 * Wraps a group identifier from the commons Swing action package, so callers can keep passing this
 * type. Each of the five constants wraps the commons constant of the same name, and toString and
 * getActionGroupId both go to the wrapped value.
 */
package de.gallanix.cadenza.pro.action;

@Deprecated
public class ActionGroupId {

  public static final ActionGroupId EXECUTE = new ActionGroupId(
      net.gallanix.commons.swing.action.ActionGroupId.EXECUTE);
  public static final ActionGroupId EDIT = new ActionGroupId(
      net.gallanix.commons.swing.action.ActionGroupId.EDIT);
  public static final ActionGroupId MODIFY = new ActionGroupId(
      net.gallanix.commons.swing.action.ActionGroupId.MODIFY);
  public static final ActionGroupId OTHER = new ActionGroupId(
      net.gallanix.commons.swing.action.ActionGroupId.OTHER);
  public static final ActionGroupId PROPERTIES = new ActionGroupId(
      net.gallanix.commons.swing.action.ActionGroupId.PROPERTIES);

  /**
   * ActionGroupMenuBuilder unwraps this commons identifier before passing actions to its own
   * delegate builder.
   */
  private final net.gallanix.commons.swing.action.ActionGroupId actionGroupId;

  public ActionGroupId(net.gallanix.commons.swing.action.ActionGroupId actionGroupId) {
    this.actionGroupId = actionGroupId;
  }

  @Override
  public String toString() {
    return actionGroupId.toString();
  }

  public net.gallanix.commons.swing.action.ActionGroupId getActionGroupId() {
    return actionGroupId;
  }
}
