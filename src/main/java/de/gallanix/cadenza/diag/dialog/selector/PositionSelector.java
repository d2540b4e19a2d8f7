/*
 * Combo box over all DPosition values that fires a selector change on each action and optionally
 * starts on a given position.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DPosition;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class PositionSelector extends Selector {

  private JComboBox choice;

  public PositionSelector() {
    // The cast picks the DPosition constructor; with null the combo keeps its default selection.
    this((DPosition) null);
  }

  public PositionSelector(final DPosition position) {
    choice = new JComboBox(DPosition.getAll());
    choice.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
    // Runs after the listener is added, so the combo's action does reach fireSelectorChangedEvent,
    // but no SelectorListener can be registered yet.
    if (position != null) {
      setSelectedPosition(position);
    }
  }

  public void setSelectedPosition(final DPosition position) {
    choice.setSelectedItem(position);
  }

  public JComboBox getSelectionComponent() {
    return choice;
  }

  public DPosition getSelectedPosition() {
    return (DPosition) choice.getSelectedItem();
  }
}
