/*
 * Binds a combo box of the supported point signature types to a PointSignatureTypeModel in both
 * directions, rendering items through PointSignatureTypeUi. Only the types passed in are offered.
 * The model's listener reselects its value on each change, and the combo's action listener writes
 * the selection back.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gis.gisterm.pro.map.layer.feature.marker.PointSignatureTypeModel;
import de.gallanix.gis.gisterm.pro.map.layer.feature.marker.PointSignatureTypeUi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class PointStyleCombo {

  private final JComboBox comboBox;
  private final PointSignatureTypeModel model;

  public PointStyleCombo(final PointSignatureTypeModel model, PointSignatureType[] supportedTypes) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    // The item list is fixed to supportedTypes; for this non-editable combo, selecting a model
    // value not in that array leaves the current selection unchanged.
    comboBox = new JComboBox<PointSignatureType>(supportedTypes);
    comboBox.setRenderer(new ObjectUiListCellRenderer(new PointSignatureTypeUi()));
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateView();
      }
    });
    comboBox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        PointStyleCombo.this.model
            .setValue((PointSignatureType) comboBox.getSelectedItem());
      }
    });
    // Selects the model's value at construction, after both listeners are in place.
    updateView();
  }

  private void updateView() {
    comboBox.setSelectedItem(model.getValue());
  }

  public JComponent getContent() {
    return comboBox;
  }

  public void requestFocus() {
    comboBox.requestFocus();
  }
}
