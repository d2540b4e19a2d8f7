/*
 * Static helper that pairs a text field with a text-variable button, so chosen variables are
 * written into that field.
 */
package de.gallanix.cadenza.visualizer.pro.variable;

import de.gallanix.cadenza.pro.view.textvariables.TextComponentTextResultConsumer;
import de.gallanix.cadenza.pro.view.textvariables.TextVariablesButton;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VariablePanelUtilities {

  private VariablePanelUtilities() {

  }

  public static final JPanel addVariablesButton(final JTextField textField,
      final ITableAttributeDescription[] attributes) {

    // The consumer writes the chosen result into textField, and the filtered provider limits the
    // choices to the chart and map set.
    final JButton button = TextVariablesButton.createTextVariableButton(new TextComponentTextResultConsumer(textField),
        new ChartAndMapTextVariablesProvider(), attributes);
    final JPanel panel = new JPanel(new BorderLayout(4, 4));
    // Adding the field moves it into this panel, so callers place the returned panel in their
    // layout instead of the field itself.
    panel.add(textField, BorderLayout.CENTER);
    panel.add(button, BorderLayout.EAST);
    return panel;
  }

}
