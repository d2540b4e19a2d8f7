/*
 * Is called when setValue selects an object different from the current one.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import java.util.EventListener;

public interface FormConditionValueModelListener extends EventListener {

  public void valueChanged(FormConditionValueModelEvent e);
}
