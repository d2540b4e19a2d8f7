/*
 * One listener object that can be registered with text documents, buttons, item selectables,
 * trees, lists, change sources and property sources. Every callback discards its event and calls
 * the single checker. AbstractWizardPage passes a checker that runs checkInputValid.
 */
package net.gallanix.commons.swing.events;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TreeSelectionEvent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

/** Tells the given listener of every input change it receives. */
public class CheckInputValidListener implements ICheckInputValidListener {

  private final IChangeListener checker;

  public CheckInputValidListener(IChangeListener checker) {
    // A null checker fails here rather than at the first event.
    Ensure.ensureArgumentNotNull(checker);
    this.checker = checker;
  }

  /**
   * The shared path of every callback, so each kind of input change has the same effect.
   */
  private void stateChanged() {
    checker.stateChanged();
  }

  @Override
  public void stateChanged(ChangeEvent e) {
    stateChanged();
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    stateChanged();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    stateChanged();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    stateChanged();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    stateChanged();
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    stateChanged();
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    stateChanged();
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    stateChanged();
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    stateChanged();
  }
}
