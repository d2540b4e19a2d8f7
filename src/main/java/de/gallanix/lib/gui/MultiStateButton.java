/*
 * A button that cycles through a fixed list of labels. Each left-button release moves the state
 * forward, or backward with Shift held, and the button shows the text of the current state.
 */
package de.gallanix.lib.gui;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

public class MultiStateButton extends JButton {
  private int state = 0;
  private final String[] stateText;

  /**
   * stateText needs at least one entry, because setState always reads stateText[state].
   */
  public MultiStateButton(final String[] stateText) {
    this.stateText = stateText;
    this.setState(0);
  }

  @Override
  protected void processMouseEvent(final MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_RELEASED && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
      if (e.isShiftDown() == true) {
        // Stepping back from state 0 wraps to the last label.
        if (this.state == 0)
          this.setState(this.stateText.length - 1);
        else
          this.setState(this.state - 1);
      }
      else {
        // setState catches a step past the end and falls back to 0. With three labels, state 2
        // becomes 3 and then 0.
        this.setState(this.state + 1);
      }
    }
    // The state changes before the superclass handles the event, so any action listeners it
    // notifies see the new label.
    super.processMouseEvent(e);
  }

  public int getState() {
    return this.state;
  }

  public void setState(final int state) {
    // Any out-of-range value, negative or too large, resets the state to 0.
    if (state >= 0 && state < this.stateText.length) {
      this.state = state;
    }
    else {
      this.state = 0;
    }
    this.setText(this.stateText[this.state]);

  }

}
