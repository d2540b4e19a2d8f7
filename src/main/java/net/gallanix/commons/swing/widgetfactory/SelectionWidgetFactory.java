package net.gallanix.commons.swing.widgetfactory;

import javax.swing.JRadioButton;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class SelectionWidgetFactory {

  private SelectionWidgetFactory() {
    // static only
  }

  /**
   * A radio button that is selected while the model holds the given value and sets that value when
   * the user selects it; buttons on the same model thus act as a group.
   */
  public static <T> JRadioButton createSelectionRadioButton(String text, final ObjectModel<T> model, final T value) {
    Ensure.ensureArgumentNotNull(model);
    // The initial selection comes from the model, not from a ButtonGroup.
    final JRadioButton button = new JRadioButton(text, ObjectUtilities.equals(model.getValue(), value));
    button.addActionListener(e -> {
      if (button.isSelected()) {
        model.setValue(value);
      }
      else {
        button.setSelected(ObjectUtilities.equals(model.getValue(), value));
      }
    });
    // Any model change, including another button's setValue, updates this button; this is what
    // makes buttons on one model act as a group. The listener is never removed.
    model.addChangeListener(() -> button.setSelected(ObjectUtilities.equals(model.getValue(), value)));
    return button;
  }
}
