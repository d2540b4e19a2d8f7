package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

/** The ways to select an interval of a histogram: in the chart, as text, as dates. */
public class ValueHistogramSelectionModel {

  private final ValueHistogramModel histogramModel;
  private final TextHistogramSelectionModel textSelectionModel;
  private final DateIntervalModel dateIntervalModel;

  public ValueHistogramSelectionModel(ValueHistogramModel histogramModel, String format) {
    this.histogramModel = histogramModel;
    this.textSelectionModel = new TextHistogramSelectionModel(histogramModel.getType(), format);
    this.dateIntervalModel = new DateIntervalModel(format);
  }

  public ValueHistogramModel getHistogramModel() {
    return histogramModel;
  }

  public TextHistogramSelectionModel getTextSelectionModel() {
    return textSelectionModel;
  }

  public DateIntervalModel getDateIntervalModel() {
    return dateIntervalModel;
  }
}
