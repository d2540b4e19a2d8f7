package de.gallanix.lfu.sds.client.model.condition.form;

import de.gallanix.lib.tools.object.PrintNamedObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The value entered or chosen (from the description's constants) in a form condition. */
public class FormConditionValueModel {

  private final List<FormConditionValueModelListener> listeners = new ArrayList<FormConditionValueModelListener>();
  private final PrintNamedObject[] constants;
  private PrintNamedObject selectedObject;

  /** Without constants the value is entered freely. */
  public FormConditionValueModel(PrintNamedObject[] constants) {
    this.constants = constants;
    // Without constants the start value is null with an empty label.
    this.selectedObject = constants.length > 0 ? constants[0] : new PrintNamedObject(null, "");
  }

  public void addValueModelListener(FormConditionValueModelListener listener) {
    listeners.add(listener);
  }

  public boolean isConstantsUsed() {
    return constants.length > 0;
  }

  public PrintNamedObject[] getConstantObjects() {
    return constants.clone();
  }

  public PrintNamedObject getSelectedObject() {
    return selectedObject;
  }

  /** The object the user entered or chose in the view, which shows it already: listeners are not told. */
  public void setSelectedObject(PrintNamedObject object) {
    selectedObject = object;
  }

  /** Selects the constant with the value, or a free value printed as itself; listeners show it. */
  public void setValue(Object value) {
    for (PrintNamedObject constant : constants) {
      // The first constant with an equal value wins; null matches a constant whose value is null.
      if (Objects.equals(constant.getValue(), value)) {
        show(constant);
        return;
      }
    }
    // A free value is labelled with String.valueOf, so null is shown as "null".
    show(new PrintNamedObject(value, String.valueOf(value)));
  }

  private void show(PrintNamedObject object) {
    // No event when the object equals the current selection.
    if (!Objects.equals(object, selectedObject)) {
      selectedObject = object;
      FormConditionValueModelEvent event = new FormConditionValueModelEvent(this);
      for (FormConditionValueModelListener listener : listeners) {
        listener.valueChanged(event);
      }
    }
  }

  public Object getValue() {
    return selectedObject.getValue();
  }
}
