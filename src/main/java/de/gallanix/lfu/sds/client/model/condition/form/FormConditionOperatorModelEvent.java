/*
 * Carries an operator model change to listeners; getOperatorModel returns the source model, typed.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import java.util.EventObject;

public class FormConditionOperatorModelEvent extends EventObject {

  public FormConditionOperatorModelEvent(FormConditionOperatorModel source) {
    super(source);
  }

  public FormConditionOperatorModel getOperatorModel() {
    return (FormConditionOperatorModel) getSource();
  }
}
