/*
 * Wraps a combo box of point signature types, labelled through PointSignatureTypeUi, together with
 * a caption label, for use as a labelled view. The model-based constructor keeps the combo box and
 * a PointSignatureTypeModel in step both ways: model changes move the selection, and user
 * selections are written back to the model. The other constructors leave selection handling to
 * callers through setSelectedPointSignatureType, getPointSignatureType and item listeners.
 */
package de.gallanix.gis.gisterm.pro.map.layer.feature.marker;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.component.ILabelledView;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class PointSignatureTypeSelectionComponent implements ILabelledView {

  private final JLabel label = new JLabel("Symbol:"); //$NON-NLS-1$
  private final JComboBox styleComboBox;

  /**
   * Builds the component through the array-only constructor first, then replaces the default
   * caption with the given text.
   */
  public PointSignatureTypeSelectionComponent(final String label, final PointSignatureType[] pointSignatureTypes) {
    this(pointSignatureTypes);
    this.label.setText(label);
  }

  public PointSignatureTypeSelectionComponent(final PointSignatureType[] pointSignatureTypes) {
    // Alignment 1.0 places the label at the right edge of its layout cell.
    this.label.setAlignmentX(1.0f);
    this.styleComboBox = new JComboBox(pointSignatureTypes);
    this.styleComboBox.setRenderer(new ObjectUiListCellRenderer(new PointSignatureTypeUi()));
  }

  public PointSignatureTypeSelectionComponent(
      final PointSignatureTypeModel model,
      final PointSignatureType[] pointSignatureTypes) {
    this.label.setAlignmentX(1.0f);
    this.styleComboBox = new JComboBox(pointSignatureTypes);
    this.styleComboBox.setRenderer(new ObjectUiListCellRenderer(new PointSignatureTypeUi()));
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        // Mirrors each model change into the combo box selection.
        styleComboBox.setSelectedItem(model.getValue());
      }
    });
    styleComboBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        model.setValue(getPointSignatureType());
      }
    });
    // Runs after both listeners are registered, so the combo box starts out showing the model's
    // current value.
    this.styleComboBox.setSelectedItem(model.getValue());
  }

  public void addMarkerStyleChangeListener(final ItemListener listener) {
    styleComboBox.addItemListener(listener);
  }

  @Override
  public JComponent getContent() {
    return styleComboBox;
  }

  @Deprecated
  @Override
  public JComponent getLabel() {
    return label;
  }

  public PointSignatureType getPointSignatureType() {
    // Returns null when nothing is selected, for example when the type array was empty.
    return (PointSignatureType) styleComboBox.getSelectedItem();
  }

  @Override
  public void requestFocus() {
    styleComboBox.requestFocus();
  }

  public void setSelectedPointSignatureType(final PointSignatureType pointSignatureType) {
    styleComboBox.setSelectedItem(pointSignatureType);
  }

}
