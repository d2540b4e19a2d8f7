/*
 * Keeps the relational operators offered for a form condition and the selected one, starting at
 * the first. Listeners are notified when a different offered operator is selected.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

/** The relational operator chosen for a form condition. */
public class FormConditionOperatorModel {

  private final List<FormConditionOperatorModelListener> listeners = new ArrayList<FormConditionOperatorModelListener>();
  private final String[] operators;
  private String selectedOperator;

  public FormConditionOperatorModel(String[] operators) {
    Ensure.ensureArgumentNotNull(operators);
    // An empty operator list falls back to the single operator "=", so there is always an operator
    // to select.
    this.operators = operators.length == 0 ? new String[] { "=" } : operators;
    this.selectedOperator = this.operators[0];
  }

  public void addOperatorModelListener(FormConditionOperatorModelListener listener) {
    listeners.add(listener);
  }

  public String[] getOperators() {
    return operators.clone();
  }

  public String getSelectedOperator() {
    return selectedOperator;
  }

  public void setSelectedOperator(String operator) {
    // An operator that is not offered, null included, fails this check before equals runs;
    // selecting the current operator sends no event.
    Ensure.ensureArgumentTrue(Arrays.asList(operators).contains(operator));
    if (!operator.equals(selectedOperator)) {
      selectedOperator = operator;
      FormConditionOperatorModelEvent event = new FormConditionOperatorModelEvent(this);
      for (FormConditionOperatorModelListener listener : listeners) {
        listener.operatorChanged(event);
      }
    }
  }
}
