package net.gallanix.commons.swing.mousecursor;

import java.awt.Cursor;

/** The mouse cursors of the application. */
public enum CursorId {
  DEFAULT(Cursor.DEFAULT_CURSOR),
  WAIT(Cursor.WAIT_CURSOR),
  MOVE(Cursor.MOVE_CURSOR),
  N_RESIZE(Cursor.N_RESIZE_CURSOR),
  NE_RESIZE(Cursor.NE_RESIZE_CURSOR),
  E_RESIZE(Cursor.E_RESIZE_CURSOR),
  SE_RESIZE(Cursor.SE_RESIZE_CURSOR),
  S_RESIZE(Cursor.S_RESIZE_CURSOR),
  SW_RESIZE(Cursor.SW_RESIZE_CURSOR),
  W_RESIZE(Cursor.W_RESIZE_CURSOR),
  NW_RESIZE(Cursor.NW_RESIZE_CURSOR),
  CROSSHAIR_SELECTION(Cursor.CROSSHAIR_CURSOR),
  /** crosshair marked with a plus: adds to the selection */
  CROSSHAIR_SELECTION_PLUS(Cursor.CROSSHAIR_CURSOR),
  /** crosshair marked with a minus: removes from the selection */
  CROSSHAIR_SELECTION_MINUS(Cursor.CROSSHAIR_CURSOR);

  private final int predefinedType;

  private CursorId(int predefinedType) {
    this.predefinedType = predefinedType;
  }

  /** @return the type of the predefined AWT cursor that is or resembles this cursor */
  public int getPredefinedType() {
    return predefinedType;
  }
}
