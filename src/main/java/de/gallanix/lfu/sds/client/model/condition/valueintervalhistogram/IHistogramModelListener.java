/*
 * Is notified by ValueHistogramModel after the histogram or the selected interval is replaced.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

public interface IHistogramModelListener {

  public void histogramChanged();

  public void selectionChanged();
}
