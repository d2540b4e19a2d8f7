/*
 * Combo box over all DPlacement values, started on the given placement, that fires a selector
 * change on each action; getSelectedPlacement casts the chosen item back.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DPlacement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class PlacementSelector extends Selector {

  private JComboBox choice;

  public PlacementSelector(final DPlacement placement) {
    choice = new JComboBox(DPlacement.getAll());
    // Selected before the listener is added, so the initial choice fires no selector change.
    choice.setSelectedItem(placement);
    choice.addActionListener(new ActionListener() {

      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
  }

  public JComboBox getSelectionComponent() {
    return choice;
  }

  public DPlacement getSelectedPlacement() {
    return (DPlacement) choice.getSelectedItem();
  }
}
