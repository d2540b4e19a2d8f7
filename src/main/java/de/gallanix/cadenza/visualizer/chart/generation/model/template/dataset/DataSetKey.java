/*
 * Typed key that names a DataSet inside a DataSetMap, building on AbstractKey.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.AbstractKey;

public class DataSetKey extends AbstractKey {

  public DataSetKey(String key) {
    super(key);
  }
}
