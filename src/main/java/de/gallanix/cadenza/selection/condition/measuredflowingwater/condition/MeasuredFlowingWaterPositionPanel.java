/*
 * Dialog component with a labelled numeric field that edits the position held by a measured
 * flowing water selection model. The binding runs both ways: every document edit writes the
 * field's value into the model, and every model change writes the model's position back into the
 * field.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterConditionSelectionModel;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.textfield.DoubleField;

public class MeasuredFlowingWaterPositionPanel implements IDialogComponent {

  private final MeasuredFlowingWaterConditionSelectionModel selectionModel;

  public MeasuredFlowingWaterPositionPanel(
      MeasuredFlowingWaterConditionSelectionModel selectionModel) {
    // The selection model is required, since fillInto reads from it and writes to it.
    Ensure.ensureArgumentNotNull(selectionModel);
    this.selectionModel = selectionModel;
  }

  @Override
  public int getColumnCount() {
    // Two columns, one for the label and one for the field.
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    // A new field 12 columns wide is created on each fillInto call, and each one adds its own
    // listener to the shared selection model.
    final DoubleField positionField = new DoubleField(12);
    // Insert, remove and attribute changes all forward the current value, so the model follows
    // every edit.
    positionField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(DocumentEvent e) {
        updateModel(positionField);
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        updateModel(positionField);
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        updateModel(positionField);
      }

      private void updateModel(DoubleField field) {
        selectionModel.setPosition(field.getValue());
      }
    });

    // Shows the model's current position before the model listener is registered, so the field
    // starts in step with the model.
    updateView(positionField);

    selectionModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
        updateView(positionField);
      }
    });

    panel.add(new JLabel("Position:"), GridDialogLayoutData.RIGHT);
    GridDialogLayoutData data = new GridDialogLayoutData();
    // The field takes all columns after the label: 1 of 2, or 3 if the dialog has 4 columns.
    data.setHorizontalSpan(columnCount - 1);
    panel.add(positionField, data);
  }

  private void updateView(DoubleField positionField) {
    positionField.setValue(selectionModel.getPosition());
  }

}
