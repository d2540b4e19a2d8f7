/*
 * Callback interface that receives a DateModelEvent carrying the changed DateModel.
 */
package de.gallanix.lib.common.model.date;

import java.util.EventListener;

public interface DateModelListener extends EventListener {
  void dateValueChanged(DateModelEvent dateModelEvent);
}
