package de.gallanix.lib.gui.measure;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.basics.measure.Unit;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.events.ICheckInputValidListener;
import net.gallanix.commons.swing.textfield.DoubleField;

/**
 * Pairs a numeric field with a unit combo box. When the unit changes, the amount shown is
 * converted into the new unit.
 */
public class QuantityView implements IComponentContainer {

  private final UnitView unitView;
  private final DoubleField textField;
  private JPanel content;

  public QuantityView(Quantity quantity) {
    this(quantity, Unit.getAll());
  }

  public QuantityView(Quantity quantity, Unit[] allowedUnits) {
    // The quantity's unit must be among the allowed units, or UnitView rejects it.
    this.unitView = new UnitView(allowedUnits, quantity.getUnit());
    this.textField = new DoubleField(6);
    this.textField.setValue(quantity.getAmount());
    unitView.addUnitListener(new IUnitListener() {
      @Override
      public void unitChanged(Unit oldValue, Unit newValue) {
        // An empty or unparseable field gives NaN. In that case there is nothing to convert, and
        // the field is left as it is.
        final double oldAmount = textField.getValue();
        if (Double.isNaN(oldAmount)) {
          return;
        }
        // The amount is converted from the old unit to the new one. For example, 2 in metres
        // becomes 200 in centimetres.
        final double newAmount = new Quantity(oldAmount, oldValue).getAmountIn(newValue);
        textField.setValue(newAmount);
      }
    });
  }

  @Override
  public JComponent getContent() {
    // The panel is built lazily once and then reused on every call.
    if (content == null) {
      content = createPanel();
    }
    return content;
  }

  private JPanel createPanel() {
    final JPanel panel = new JPanel(new BorderLayout());
    panel.add(textField, BorderLayout.CENTER);
    panel.add(unitView.getContent(), BorderLayout.EAST);
    return panel;
  }

  public Quantity getQuantity() {
    // The amount may be NaN if the field holds no valid number.
    return new Quantity(textField.getValue(), unitView.getSelectedUnit());
  }

  public void addCheckInputValidListener(ICheckInputValidListener listener) {
    this.textField.getDocument().addDocumentListener(listener);
    this.unitView.addCheckInputValidListener(listener);
  }
}
