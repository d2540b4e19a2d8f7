/*
 * Change-model wrapper around a 24-column text field holding a label format pattern. Every
 * document edit, typed or set through setFormatPattern, fires a change event. The pattern is read
 * back as the raw field text, untrimmed, and connectEnabled ties the field to a toggle button
 * through ToggleComponentEnabler.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class FormatComponent extends AbstractChangeableModel {

  private JTextField formatTextField = new JTextField(24);

  public FormatComponent() {
    addInputChangedListener(formatTextField);
  }

  public JComponent getContent() {
    return formatTextField;
  }

  public void connectEnabled(JToggleButton toggleButton) {
    ToggleComponentEnabler.connect(toggleButton, formatTextField);
  }

  /**
   * Private copy of the document-forwarding wiring; this class extends AbstractChangeableModel
   * directly rather than the axis panel base.
   */
  private final void addInputChangedListener(JTextField textField) {
    textField.getDocument().addDocumentListener(new DocumentListener() {

      @Override
      public void changedUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        fireChangeEvent();
      }
    });
  }

  public void setFormatPattern(String pattern) {
    // setText changes the document, so this also fires change events to listeners.
    formatTextField.setText(pattern);
  }

  public String getFormatPattern() {
    return formatTextField.getText();
  }

  public void requestFocus() {
    formatTextField.requestFocus();
  }
}
