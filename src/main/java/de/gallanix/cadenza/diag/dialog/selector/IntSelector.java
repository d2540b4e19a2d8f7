/*
 * Edits an integer in a labelled text field. Losing focus and pressing Enter both call
 * fireSelectorChangedEvent, whose override first parses the text and drops the event when it is
 * not a valid int, so listeners hear only about parseable values. getValue parses the field afresh
 * on every call.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class IntSelector extends Selector {

  private final JPanel panel;
  private final JTextField valueField;

  public IntSelector(final String labelText) {
    this(labelText, 0);
  }

  /**
   * Private, so from outside the class the field always starts at 0 through the public
   * constructor.
   */
  private IntSelector(final String labelText, final int initValue) {
    valueField = new JTextField(String.valueOf(initValue));
    valueField.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(final FocusEvent e) {
        fireSelectorChangedEvent();
      }
    });
    valueField.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
    // Sizes the field as wide as one holding four digits, whatever its own text is.
    valueField.setPreferredSize(new JTextField("1000").getPreferredSize()); //$NON-NLS-1$

    final JTextField initValueField = valueField;

    panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(new JLabel(labelText));
    panel.add(initValueField);
  }

  public JComponent getSelectionComponent() {
    return panel;
  }

  /**
   * Fires no event itself; setText does not produce an ActionEvent, so listeners learn of it only
   * on a later focus loss or Enter.
   */
  public void setInt(final int value) {
    valueField.setText(String.valueOf(value));
  }

  public JTextField getValueField() {
    return valueField;
  }

  /**
   * Overwrites this method to catch uncommited faulty input.
   */
  @Override
  public void fireSelectorChangedEvent() {
    // Parsing is used only as a check: for text such as "12a" or an empty field the exception
    // skips the notification.
    try {
      getValue();
      super.fireSelectorChangedEvent();
    }
    catch (final NumberFormatException e) {
      return;
    }
  }

  public int getValue() {
    // Throws NumberFormatException for text that is not a decimal int, including numbers beyond
    // the int range.
    return Integer.parseInt(valueField.getText());
  }

}
