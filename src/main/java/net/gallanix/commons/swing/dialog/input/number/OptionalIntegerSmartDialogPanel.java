/*
 * Edits an optional integer model with a check box, a label and a spinner. Each edit of the box or
 * the spinner writes either the spinner value or null into the model. The model's change listener
 * then updates the box, the spinner and the enabled state and notifies the panel's listeners, so
 * user edits and outside model changes take the same path. The validator supplies the panel's
 * message.
 */
package net.gallanix.commons.swing.dialog.input.number;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.dialog.input.IMessageProducingValidator;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/**
 * An integer that may be left out: a check box switches the number field on; while it is off the
 * model holds null.
 */
public class OptionalIntegerSmartDialogPanel extends AbstractSmartDialogPanel {

  private final ObjectModel<Integer> model;
  private final IMessageProducingValidator validator;
  private final JCheckBox checkBox;
  private final JLabel label;
  private final JSpinner spinner;

  public OptionalIntegerSmartDialogPanel(
      final ObjectModel<Integer> model,
      IMessageProducingValidator validator,
      String checkBoxText,
      String labelText,
      int defaultValue,
      int minimum,
      int maximum) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(validator);
    this.model = model;
    this.validator = validator;
    Integer value = model.getValue();
    checkBox = new JCheckBox(checkBoxText, value != null);
    label = new JLabel(labelText);
    // A null model value starts the spinner at defaultValue; for example, null and 10 give an
    // unticked box with 10 in the spinner. The starting value must lie between minimum and
    // maximum, or SpinnerNumberModel throws.
    spinner = new JSpinner(new SpinnerNumberModel(value != null ? value.intValue() : defaultValue, minimum, maximum, 1));
    checkBox.addActionListener(e -> updateModel());
    spinner.addChangeListener(e -> updateModel());
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        Integer newValue = model.getValue();
        checkBox.setSelected(newValue != null);
        // The spinner keeps its last number while the model is null, so ticking the box again
        // brings that number back.
        if (newValue != null) {
          spinner.setValue(newValue);
        }
        updateEnabled();
        fireStateChanged();
      }
    });
    updateEnabled();
  }

  private void updateModel() {
    model.setValue(checkBox.isSelected() ? (Integer) spinner.getValue() : null);
  }

  private void updateEnabled() {
    label.setEnabled(checkBox.isSelected());
    spinner.setEnabled(checkBox.isSelected());
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(checkBox, GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount, GridDialogLayoutData.FILL_HORIZONTAL));
    GridDialogLayoutData labelData = new GridDialogLayoutData();
    // Indents the label by the preferred height of a fresh check box, so it sits indented under
    // the check box line.
    labelData.setHorizontalIndent(new JCheckBox().getPreferredSize().height);
    panel.add(label, labelData);
    // The spinner takes the rest of the row, one column fewer than the label's row width.
    panel.add(spinner, GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount - 1, GridDialogLayoutData.FILL_HORIZONTAL));
  }

  @Override
  public IBasicMessage createOptionalCurrentMessage() {
    return validator.validate();
  }

  @Override
  public void requestFocus() {
    checkBox.requestFocusInWindow();
  }
}
