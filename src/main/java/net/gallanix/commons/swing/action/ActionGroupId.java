package net.gallanix.commons.swing.action;

/** Groups of menu entries, in the order in which menus show them. */
public enum ActionGroupId {
  EXECUTE, EDIT, MODIFY, OTHER, PROPERTIES
}
