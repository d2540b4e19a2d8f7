/*
 * Builds the controls for one interval boundary: an on/off check box, a value field chosen by the
 * boundary's value type, and a "<" or "<=" combo box. It keeps these controls in step with an
 * IntervalBoundaryModel in both directions. User edits reach the model through item, action and
 * document listeners. Model changes come back through a change listener that updates the check box
 * and combo box, and updates the field only when the model value is valid. The check box also
 * enables or disables the value field and the combo box through ToggleComponentEnabler.
 */
package de.gallanix.cadenza.pro.view.interval;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalBoundaryModel;
import de.gallanix.cadenza.core.interval.IntervalValueType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class IntervalBoundaryPanel {

  /**
   * The selected item text decides the closed flag: "<=" marks the boundary closed, and "<" marks
   * it open.
   */
  private static final String INCLUSIVE_ITEM = "<=";
  private static final String EXCLUSIVE_ITEM = "<";

  private final JCheckBox boundActiveCheckBox;
  private IValueField valueField;
  private final JComboBox inclusiveComboBox;
  private final IntervalBoundaryModel model;

  public IntervalBoundaryPanel(final IntervalBoundaryModel model, final IIntervalBoundaryConfiguration configuration) {
    super();
    this.model = model;
    Ensure.ensureArgumentNotNull(model);
    boundActiveCheckBox = new JCheckBox(configuration.getTitle());
    inclusiveComboBox = new JComboBox(new String[] { EXCLUSIVE_ITEM, INCLUSIVE_ITEM });
    // The visitor must assign valueField before the code below uses it; a type other than date or
    // double would leave it null.
    model.getType().accept(new IIntervalValueTypeVisitor() {
      @Override
      public void visitDate(final IntervalValueType type) {
        valueField = new DateValueField(
            model.getFormat(),
            configuration.getDateFieldLength(),
            configuration.isDateEditable());
        // A read-only date field gets no document listener, so its text never reaches the model.
        if (configuration.isDateEditable()) {
          addDocumentListener();
        }
      }

      @Override
      public void visitDouble(final IntervalValueType type) {
        // Numeric fields are always 7 columns wide and always editable, so they always get a
        // document listener.
        valueField = new DoubleValueField(model.getFormat(), 7);
        addDocumentListener();
      }
    });
    connectToActiveCheckBox(new JComponent[] { valueField.getContent(), inclusiveComboBox });
    boundActiveCheckBox.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(final ItemEvent e) {
        model.setSelected(boundActiveCheckBox.isSelected());
      }
    });
    inclusiveComboBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        model.setClosed(inclusiveComboBox.getSelectedItem().equals(INCLUSIVE_ITEM));
      }
    });
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        boundActiveCheckBox.setSelected(model.isSelected());
        inclusiveComboBox.setSelectedItem(model.isClosed() ? INCLUSIVE_ITEM : EXCLUSIVE_ITEM);
        // An invalid model value is not written back, so the text the user typed stays in the
        // field while the model is marked invalid.
        if (model.isValueValid()) {
          valueField.setValue(model.getValue());
        }
      }
    });
  }

  public void connectToActiveCheckBox(final JComponent[] components) {
    ToggleComponentEnabler.connect(boundActiveCheckBox, components);
  }

  public final JComponent getBoundActiveComponent() {
    return boundActiveCheckBox;
  }

  public final JComponent getInclusiveComponent() {
    return inclusiveComboBox;
  }

  public final JComponent getValueComponent() {
    return valueField.getContent();
  }

  public void setEnabled(final boolean enabled) {
    boundActiveCheckBox.setEnabled(enabled);
    // The combo box and value field stay disabled while the boundary is unselected, even when the
    // panel as a whole is enabled.
    inclusiveComboBox.setEnabled(enabled && model.isSelected());
    valueField.getContent().setEnabled(enabled && model.isSelected());
  }

  private void addDocumentListener() {
    valueField.getContent().getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void changedUpdate(final DocumentEvent e) {
        updateModel();
      }

      @Override
      public void insertUpdate(final DocumentEvent e) {
        updateModel();
      }

      @Override
      public void removeUpdate(final DocumentEvent e) {
        updateModel();
      }
    });
  }

  /**
   * Every insert, remove or attribute change re-reads the field. Partly typed text that does not
   * parse invalidates the model value until the text parses again.
   */
  private void updateModel() {
    if (valueField.isValid()) {
      model.setValue(valueField.getValue());
    }
    else {
      model.invalidateValue();
    }
  }
}
