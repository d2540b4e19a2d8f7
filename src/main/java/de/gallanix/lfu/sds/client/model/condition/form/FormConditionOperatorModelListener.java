/*
 * Is called after the selected operator changes to a different one.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import java.util.EventListener;

public interface FormConditionOperatorModelListener extends EventListener {

  public void operatorChanged(FormConditionOperatorModelEvent e);
}
