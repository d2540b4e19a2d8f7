package net.gallanix.commons.swing.text;

import javax.swing.JTextField;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.events.AbstractDocumentChangeListener;

public class TextWidgetFactory {

  /** @return a text field that shows and edits the model's text */
  public static JTextField createTextField(final ObjectModel<String> model) {
    // A null model value shows as empty text.
    final JTextField field = new JTextField(model.getValue());
    field.getDocument().addDocumentListener(new AbstractDocumentChangeListener() {
      @Override
      protected void documentChanged() {
        // Writes only text that differs from the model; a null model value differs even from empty
        // text.
        if (!field.getText().equals(model.getValue())) {
          model.setValue(field.getText());
        }
      }
    });
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        String text = model.getValue() == null ? "" : model.getValue(); //$NON-NLS-1$
        // a change that came from the field itself leaves the field as it is
        if (!text.equals(field.getText())) {
          field.setText(text);
        }
      }
    });
    return field;
  }
}
