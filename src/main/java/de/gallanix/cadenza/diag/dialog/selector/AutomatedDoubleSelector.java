/*
 * Edits a double value in a text field, paired with a button that switches the value to automatic
 * by emptying the field. Listeners are notified when the field loses focus, when Enter is pressed
 * in it, and when the automatic button is clicked. getValue parses the field text on demand, so
 * the empty automatic state reads back as NaN.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.swing.textfield.DoubleField;

public class AutomatedDoubleSelector extends Selector {

  private JPanel panel;
  private JButton automatic;
  private JTextField valueField;
  /**
   * A field initializer runs before the constructor body, so the text is ready when
   * getAutomaticBox builds the button.
   */
  private String buttonText = getText("visualizer.automaticButton");

  public AutomatedDoubleSelector(double initValue, boolean automatic) {

    GridLayout layout = new GridLayout(1, 2);
    panel = new JPanel(layout);
    panel.add(getValueField(initValue));
    panel.add(getAutomaticBox(automatic));
  }

  public JPanel getComponent() {
    return panel;
  }

  private JTextField getValueField(double initValue) {
    valueField = new DoubleField(5);
    valueField.setText(String.valueOf(initValue));
    valueField.addFocusListener(new FocusAdapter() {

      @Override
      public void focusLost(FocusEvent e) {
        fireSelectorChangedEvent();
      }
    });
    // Enter in the field fires an action event, so committing by keyboard notifies listeners
    // without waiting for focus loss.
    valueField.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
    return valueField;
  }

  public JButton getAutomaticBox(boolean initValue) {

    automatic = new JButton(buttonText);
    automatic.setSelected(initValue);
    automatic.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        // Emptying the field is the automatic state: getValue then fails to parse and returns NaN.
        valueField.setText("");
        fireSelectorChangedEvent();
      }
    });
    return automatic;
  }

  /**
   * Any unparsable text, including the empty text set by the automatic button, gives NaN instead
   * of an exception. For example, "1.5" gives 1.5, and "" gives NaN.
   */
  public double getValue() {
    try {
      return Double.parseDouble(valueField.getText());
    }
    catch (NumberFormatException exception) {
      return Double.NaN;
    }
  }
}
