package de.gallanix.tools.auth.view;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that reports every kind of change through one method.
 */
public abstract class DocumentAdapter implements DocumentListener {

  /**
   * Called for inserts, removals and attribute changes alike. The event is not passed on, so
   * implementations must read the document themselves.
   */
  public abstract void update();

  @Override
  public void insertUpdate(DocumentEvent e) {
    update();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    update();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    update();
  }
}
