package de.gallanix.lib.common.model.date;

import java.util.EventObject;

/**
 * Sent to DateModelListeners when a DateModel value changes. The source is always a DateModel.
 */
public class DateModelEvent extends EventObject {

  /**
   * <p>Creates a new event object.</p>
   *
   * @param source the object where the event initially occurred
   */
  public DateModelEvent(DateModel source) {
    super(source);
  }

  public DateModel getDateModel() {
    return (DateModel) getSource();
  }
}
