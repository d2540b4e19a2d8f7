/*
 * Carries a value model change to listeners; getValueModel returns the source model, typed.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import java.util.EventObject;

public class FormConditionValueModelEvent extends EventObject {

  public FormConditionValueModelEvent(FormConditionValueModel source) {
    super(source);
  }

  public FormConditionValueModel getValueModel() {
    return (FormConditionValueModel) getSource();
  }
}
