package net.gallanix.commons.swing.events.modifier;

import java.awt.event.InputEvent;

/** Tells the new state of the modifier keys, as the input event that changed it. */
public class InputModifierStateChangeEvent {

  private final InputEvent state;

  /**
   * The event is kept as it came and carries more than the modifier bits, such as its source and
   * mouse button state.
   */
  public InputModifierStateChangeEvent(InputEvent state) {
    this.state = state;
  }

  /** @return the input event with the current modifier state (isControlDown(), isShiftDown(), ...) */
  public InputEvent getState() {
    return state;
  }
}
