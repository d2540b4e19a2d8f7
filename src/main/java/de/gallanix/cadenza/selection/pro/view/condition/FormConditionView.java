/*
 * Builds the Swing panel for a form condition and keeps it in step with the operator and value
 * models in both directions. The panel has an optional operator combo box, then one value editor:
 * a combo box of constants if the value model uses them, or else a text field whose kind depends
 * on the value key attribute's type. Combo actions and document edits write into the models, and
 * model events write back into the widgets. createConditionPanel assigns valueModel, so it must
 * run before createSelectionButtonPanel or valueChanged, which both read it.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.pro.view.condition.form.IValueTextField;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionOperatorModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionOperatorModelEvent;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionOperatorModelListener;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionValueModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionValueModelEvent;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionValueModelListener;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.AttributeTypeValueConverter;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;
import de.gallanix.lib.tools.object.PrintNamedObject;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.string.StringFilter;
import net.gallanix.commons.swing.textfield.DoubleField;
import net.gallanix.commons.swing.textfield.IntegerField;

public class FormConditionView extends ConditionView
    implements
      FormConditionOperatorModelListener,
      FormConditionValueModelListener {
  /**
   * Only one of valueTextField and valueComboBox is set, depending on whether the value model uses
   * constants; the other stays null.
   */
  private IValueTextField valueTextField;
  private JComboBox valueComboBox;
  private JComboBox operatorsComboBox;
  private FormConditionOperatorModel operatorModel;
  private FormConditionValueModel valueModel;

  public FormConditionView(final FormConditionModel conModel, final ConditionViewSetup setup) {
    super(conModel, setup);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected JComponent createConditionPanel() {

    final FormConditionModel valueConModel = (FormConditionModel) conModel;

    operatorModel = valueConModel.getOperatorModel();
    // Without operators the combo is never created and the operator listener is never added, so
    // the layout leaves out any operator control.
    if (valueConModel.isOperatorsUsed()) {
      operatorModel.addOperatorModelListener(this);
      final Object[] requestedOperators = operatorModel.getOperators();
      operatorsComboBox = new JComboBox(requestedOperators);
      operatorsComboBox.setSelectedItem(operatorModel.getSelectedOperator());
      operatorsComboBox.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent evt) {
          // The selected combo item is passed to the model as a string, not as the operator object
          // itself.
          operatorModel.setSelectedOperator(operatorsComboBox.getSelectedItem().toString());
        }
      });
    }
    valueModel = valueConModel.getValueModel();
    valueModel.addValueModelListener(this);
    if (valueModel.isConstantsUsed()) {
      final PrintNamedObject[] constants = valueModel.getConstantObjects();
      valueComboBox = new JComboBox(constants);
      valueComboBox.setSelectedItem(valueModel.getSelectedObject());
      valueComboBox.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent evt) {
          final PrintNamedObject printNamedObject = (PrintNamedObject) valueComboBox.getSelectedItem();
          // The model gets the constant's underlying value, not the PrintNamedObject that wraps
          // it.
          valueModel.setValue(printNamedObject.getValue());
        }
      });
    } else {
      // The attribute type decides which text field initValueTextField creates, and the listener
      // below uses the same type to convert the typed value.
      final IAttributeWithMapping valueKeyAttribute = valueConModel.getValueKeyAttribute();
      final AttributeType attributeType = valueKeyAttribute.getAttribute().getType();
      initValueTextField(attributeType);
      valueTextField.getTextField().getDocument().addDocumentListener(new DocumentListener() {
        @Override
        public void insertUpdate(final DocumentEvent e) {
          update(e);
        }

        @Override
        public void removeUpdate(final DocumentEvent e) {
          update(e);
        }

        @Override
        public void changedUpdate(final DocumentEvent e) {
          update(e);
        }

        // Each edit turns the down controls on only while the field holds text, converts the
        // field's current value to the attribute type, and stores it in the model together with
        // the field's print name.
        private void update(final DocumentEvent e) {
          downButton.setEnabled(e.getDocument().getLength() > 0);
          allDownAction.setEnabled(e.getDocument().getLength() > 0);
          final Object value = AttributeTypeValueConverter.convertValue(attributeType,
              valueTextField.getObject().getValue());
          valueModel.setSelectedObject(new PrintNamedObject(value, valueTextField.getObject()
              .getPrintName()));
        }
      });
    }
    return new GridBagLayouter().layout();
  }

  /**
   * Dispatches on the attribute type. Int gets an IntegerField, long gets an IntegerField with a
   * long filter, BigDecimal and double get a DoubleField, and date and string get a plain text
   * field. Float, boolean, short, byte, URL and number throw UnsupportedOperationException, so no
   * panel is built for them.
   */
  private void initValueTextField(final AttributeType attributeType) {
    attributeType.accept(new IAttributeTypeVisitor() {

      @Override
      public void visitInt(final AttributeType type) {
        initIntegerValueTextField();
      }

      @Override
      public void visitBigDecimal(final AttributeType type) {
        initDoubleValueTextField();
      }

      @Override
      public void visitDate(final AttributeType type) {
        initStringValueTextField();
      }

      @Override
      public void visitDouble(final AttributeType type) {
        initDoubleValueTextField();
      }

      @Override
      public void visitFloat(final AttributeType type) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitLong(final AttributeType type) {
        initLongValueTextField();
      }

      @Override
      public void visitBoolean(final AttributeType type) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitShort(final AttributeType type) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitByte(final AttributeType type) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitString(final AttributeType type) {
        initStringValueTextField();
      }

      @Override
      public void visitUrl(final AttributeType type) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitNumber(final AttributeType type) {
        throw new UnsupportedOperationException();
      }
    });
  }

  /**
   * For plain text, the value and the print name are both the raw field text.
   */
  private void initStringValueTextField() {
    final JTextField textField = new JTextField(15);
    valueTextField = new IValueTextField() {
      @Override
      public JTextField getTextField() {
        return textField;
      }

      @Override
      public PrintNamedObject getObject() {
        return new PrintNamedObject(textField.getText(), textField.getText());
      }

    };
  }

  private void initDoubleValueTextField() {
    final DoubleField doubleField = new DoubleField(15);
    valueTextField = new IValueTextField() {
      @Override
      public JTextField getTextField() {
        return doubleField;
      }

      @Override
      public PrintNamedObject getObject() {
        // Wraps the field's double value, with the typed text as its print name.
        return new PrintNamedObject(new Double(doubleField.getValue()), doubleField.getText());
      }
    };
  }

  private void initLongValueTextField() {
    final IntegerField longField = new IntegerField(15);
    // Accepts an empty text or a lone "-" so the user can start a negative number, and otherwise
    // only text that Long.valueOf parses. For example, "-42" is accepted and "4a" is rejected.
    longField.setFilter(new StringFilter() {
      @Override
      public boolean acceptFilterText(final String text) {
        try {
          if ((!text.equals("")) && (!text.equals("-"))) {
            Long.valueOf(text).longValue();
          }
          return true;
        } catch (final NumberFormatException e) {
          return false;
        }
      }
    });
    valueTextField = new IValueTextField() {
      @Override
      public JTextField getTextField() {
        return longField;
      }

      @Override
      public PrintNamedObject getObject() {
        // The value stays null when the text does not parse as a long, for example while the field
        // is empty or holds only "-".
        Object value = null;
        try {
          value = Long.valueOf(longField.getText());
        } catch (final NumberFormatException e) {
          // ignore
        }
        return new PrintNamedObject(value, longField.getText());
      }
    };
  }

  private void initIntegerValueTextField() {
    final IntegerField intField = new IntegerField(15);
    valueTextField = new IValueTextField() {
      @Override
      public JTextField getTextField() {
        return intField;
      }

      @Override
      public PrintNamedObject getObject() {
        // Wraps the field's int value, with the typed text as its print name.
        return new PrintNamedObject(new Integer(intField.getInt()), intField.getText());
      }
    };
  }

  @Override
  protected JPanel createSelectionButtonPanel() {
    final JPanel selButtonPanel = super.createSelectionButtonPanel();
    // A free-text value starts out empty, so the down controls start disabled; the document
    // listener turns them on once text is typed.
    if (!valueModel.isConstantsUsed()) {
      downButton.setEnabled(false);
      allDownAction.setEnabled(false);
    }
    return selButtonPanel;
  }

  @Override
  public int[] getSelectedIndices() {
    // A form condition has exactly one entry, so both selected and all indices are the single
    // index 0.
    return getAllIndices();
  }

  @Override
  public int[] getAllIndices() {
    return new int[]{0};
  }

  @Override
  public void operatorChanged(final FormConditionOperatorModelEvent e) {
    operatorsComboBox.setSelectedItem(e.getOperatorModel().getSelectedOperator());
  }

  /**
   * Mirrors a model change into whichever value editor was built: the matching constant in the
   * combo, or the print name in the text field.
   */
  @Override
  public void valueChanged(final FormConditionValueModelEvent e) {
    if (valueModel.isConstantsUsed()) {
      valueComboBox.setSelectedItem(e.getValueModel().getSelectedObject());
    } else {
      valueTextField.getTextField().setText(e.getValueModel().getSelectedObject().getPrintName());
    }
  }

  /**
   * Lays out the controls in one row. The operator combo gets RELATIVE width, making it next to
   * last, and the value editor gets REMAINDER, which ends the row. The shared gbc is changed
   * between adds, and GridBagLayout keeps a copy for each component, so the order of these steps
   * sets each control's constraints.
   */
  private class GridBagLayouter {
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    public JPanel layout() {
      final JPanel valuePanel = new JPanel(gbl);
      valuePanel.setBorder(BorderFactory.createTitledBorder(ConditionView.getDefaultBorder(),
          conModel.getDescription().getPrintName()));

      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      gbc.weighty = 1.0;
      gbc.weightx = 1.0;
      addConstrained(valuePanel, operatorsComboBox);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      // In the constants branch there is no text field, so only the value combo is added.
      if (valueTextField != null) {
        addConstrained(valuePanel, valueTextField.getTextField());
      }
      addConstrained(valuePanel, valueComboBox);
      return valuePanel;
    }

    private void addConstrained(final JPanel panel, final Component c) {
      if (c != null) {
        gbl.setConstraints(c, gbc);
        panel.add(c);
      }
    }
  }
}
