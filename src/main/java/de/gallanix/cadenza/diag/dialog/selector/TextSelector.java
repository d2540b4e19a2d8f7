package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A text field that notifies listeners on Enter or focus loss, but only when the text really
 * differs.
 */
public class TextSelector extends Selector {
  private JTextField textField;

  /** Set to delegate old changes to the listeners. 
   *  A change is delegated if text is different to oldText.
    */
  private String oldText;

  public TextSelector(final String text) {
    textField = new JTextField(text);
    oldText = text;
    textField.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(final FocusEvent e) {
        fireSelectorChangedEvent();
      }
    });
    textField.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
  }

  public String getText() {
    return textField.getText();
  }

  public JComponent getSelectionComponent() {
    return textField;
  }

  public void setText(final String text) {
    textField.setText(text);
    // Updating oldText here keeps programmatic changes from firing an event later on focus loss.
    oldText = text;
    textField.invalidate();
  }

  /**
   * Overwrites this method to only delegate when the text has really changed
   */
  @Override
  public void fireSelectorChangedEvent() {
    final String newText = getText();
    // Enter followed by focus loss fires only once, because oldText is updated before notifying.
    if (newText != null && !newText.equals(oldText)) {
      oldText = newText;
      super.fireSelectorChangedEvent();
    }
  }
}
