package net.gallanix.commons.swing.action;

import java.util.Arrays;

/** Groups of menu entries, in the order in which menus show them. */
public enum ActionGroupId {
  EXECUTE("Ausführen"), EDIT("Bearbeiten"), MODIFY("Ändern"), OTHER("Sonstiges"), PROPERTIES("Eigenschaften");

  private final String name;

  private ActionGroupId(String name) {
    this.name = name;
  }

  /** Sorts the ids in the order of their groups in a menu. */
  public static void sortByPriority(ActionGroupId[] ids) {
    Arrays.sort(ids);
  }

  @Override
  public String toString() {
    return name;
  }
}
