package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.lib.common.model.date.DateModel;

/** Start and end date of a date interval entered for a histogram. */
public class DateIntervalModel {

  private final DateModel startDateModel;
  private final DateModel endDateModel;

  public DateIntervalModel(String dateFormat) {
    // Both models share the condition's date format; only the labels differ.
    startDateModel = new DateModel(dateFormat, "Von");
    endDateModel = new DateModel(dateFormat, "Bis");
  }

  public DateModel getStartDateModel() {
    return startDateModel;
  }

  public DateModel getEndDateModel() {
    return endDateModel;
  }
}
