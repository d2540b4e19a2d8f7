/*
 * Lets the user pick a date format from a combo box holding the keys of the module's
 * supported-format map. getSelectedFormat looks the chosen key up in that same map to return the
 * format string, and each combo action fires a selector change.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.VisualizerModule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class DateFormatSelector extends Selector {

  /**
   * Read once per instance; the combo shows this map's keys and getSelectedFormat maps them back,
   * so both must use this one map.
   */
  private Map supportedFormats = VisualizerModule.getInstance().getSupportedDateFormats();
  private JComboBox choice;

  public DateFormatSelector() {
    buildFormatChoice();
  }

  private JComboBox buildFormatChoice() {
    choice = new JComboBox(supportedFormats.keySet().toArray());
    choice.addActionListener(new ActionListener() {

      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
    return choice;
  }

  public String getSelectedFormat() {
    // Returns null when nothing is selected or the key has no value in the map.
    return (String) supportedFormats.get(choice.getSelectedItem());
  }

  public JComponent getComponent() {
    return choice;
  }

}
