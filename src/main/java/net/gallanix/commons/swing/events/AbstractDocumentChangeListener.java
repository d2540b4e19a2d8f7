/*
 * Routes the insert, remove and attribute change callbacks of a Swing document to one
 * documentChanged method, discarding the event.
 */
package net.gallanix.commons.swing.events;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A document listener that handles every kind of change alike. */
public abstract class AbstractDocumentChangeListener implements DocumentListener {

  @Override
  public void insertUpdate(DocumentEvent e) {
    documentChanged();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    documentChanged();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    documentChanged();
  }

  protected abstract void documentChanged();
}
