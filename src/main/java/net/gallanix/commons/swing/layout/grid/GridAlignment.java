package net.gallanix.commons.swing.layout.grid;

/** Position of a component within its grid cell, along one axis. */
public enum GridAlignment {
  /**
   * FILL stretches the component to its cell; the others keep its size, capped at the cell.
   */
  BEGINNING, CENTER, END, FILL
}
