package net.gallanix.commons.swing.dialog.io;

import javax.swing.JComponent;
import javax.swing.JTextField;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

/** Shows a file name from a model in a read-only field; the tool tip holds the full text. */
public class NonEditableFileStringTextField {

  private final JTextField field = new JTextField(20);
  private final ObjectModel<String> model;

  public NonEditableFileStringTextField(final ObjectModel<String> model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    field.setEditable(false);
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateView();
      }
    });
    // Shows the model's current value before the first change arrives.
    updateView();
  }

  private void updateView() {
    String text = model.getValue();
    // A null value shows as an empty field, and setting a null tool tip removes it.
    field.setText(text == null ? "" : text);
    field.setToolTipText(text);
    // shows the end of a long path, where the file name is
    field.setCaretPosition(field.getDocument().getLength());
  }

  public JComponent getContent() {
    return field;
  }

  public void setEnabled(boolean enabled) {
    field.setEnabled(enabled);
  }
}
