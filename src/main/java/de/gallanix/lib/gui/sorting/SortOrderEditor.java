/*
 * Two-way binding between a SortOrderModel and a combo box of sort order entries. Model property
 * changes push the model's order into the combo, and choosing an entry writes its order back to
 * the model. The combo is built on the first getComponent call and reused on later calls.
 */
package de.gallanix.lib.gui.sorting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

import net.gallanix.commons.core.util.Ensure;

public class SortOrderEditor {

  private final SortOrderModel model;
  private JComboBox aggregationTypeCombo;

  public SortOrderEditor(final SortOrderModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    model.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(final PropertyChangeEvent evt) {
        adjustToModel();
      }
    });
  }

  public JComboBox getComponent() {
    // Built lazily; model changes that arrive earlier are ignored by adjustToModel.
    if (aggregationTypeCombo == null) {
      aggregationTypeCombo = new JComboBox(SortOrderResources.getUis());
      // Syncs with the model before the action listener is attached, so the initial selection does
      // not trigger a write back to the model.
      adjustToModel();
      aggregationTypeCombo.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          adjustModel();
        }
      });
    }
    return aggregationTypeCombo;
  }

  private void adjustToModel() {
    // The combo box is created lazily; until then there is nothing to update.
    if (aggregationTypeCombo == null) {
      return;
    }
    aggregationTypeCombo.setSelectedItem(SortOrderResources.getByType(model.getSortOrder()));
  }

  private void adjustModel() {
    // The cast holds because the combo is filled only with SortOrderResources entries.
    final SortOrderResources selection = (SortOrderResources) aggregationTypeCombo.getSelectedItem();
    model.setOrder(selection.getSortOrder());
  }
}
