/*
 * Keeps chart data sets by DataSetKey, together with shared x and y axis settings. A new map
 * starts with a root data set under ROOT_KEY that uses the automatic counting Urbild attribute,
 * and its y axis description is rotated by 270. setDataSet fires a change event only when the
 * stored data set differs. clone copies each data set and both axis settings, and getPrecondition
 * combines the preconditions of all data sets.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticCountingUrbildAttribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DataSetMap extends AbstractChangeableModel {

  public static final DataSetKey ROOT_KEY = new DataSetKey("root"); //$NON-NLS-1$

  private XAxisSettings xAxisSettings = new XAxisSettings();
  private YAxisSettings yAxisSettings = new YAxisSettings();
  /**
   * Raw map from DataSetKey to DataSet; the instance initializer of this anonymous HashMap puts
   * the root entry in place during construction.
   */
  private Map dataSetsByKey = new HashMap() {
    {
      put(ROOT_KEY, new DataSet(AutomaticCountingUrbildAttribute.INSTANCE));
    }
  };

  public DataSetMap() {
    yAxisSettings.setDescriptionRotation(DRotation.ROTATE_270);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DataSetMap)) {
      return false;
    }
    final DataSetMap other = (DataSetMap)obj;
    // Map equality relies on DataSet.equals for each stored value.
    return other.dataSetsByKey.equals(dataSetsByKey)
           && xAxisSettings.equals(other.xAxisSettings)
           && yAxisSettings.equals(other.yAxisSettings);
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

  public DataSetMap getClone() {
    return (DataSetMap)clone();
  }

  @Override
  protected Object clone() {
    final DataSetMap clone = (DataSetMap)super.clone();
    // A fresh map filled with cloned data sets keeps edits made on the clone from reaching this
    // map's DataSet objects.
    clone.dataSetsByKey = new HashMap();
    for (Iterator iter = dataSetsByKey.keySet().iterator(); iter.hasNext();) {
      final DataSetKey key = (DataSetKey)iter.next();
      clone.dataSetsByKey.put(key, getDataSet(key).getClone());
    }
    clone.xAxisSettings = xAxisSettings.getClone();
    clone.yAxisSettings = yAxisSettings.getClone();
    return clone;
  }

  public DataSet getRootDataSet() {
    return getDataSet(ROOT_KEY);
  }

  public void setRootDataSet(DataSet dataSet) {
    Ensure.ensureArgumentNotNull(dataSet);
    setDataSet(ROOT_KEY, dataSet);
  }

  public ITemplatePrecondition getPrecondition() {
    final CompositePrecondition precondition = new CompositePrecondition();
    // Each data set's precondition is added in HashMap iteration order, so the order of the parts
    // is unspecified.
    for (Iterator iter = dataSetsByKey.keySet().iterator(); iter.hasNext();) {
      final DataSetKey key = (DataSetKey)iter.next();
      final DataSet dataSet = getDataSet(key);
      precondition.add(dataSet.getPrecondition());
    }
    return precondition;
  }

  public XAxisSettings getXAxisSettings() {
    return xAxisSettings;
  }

  public void setXAxisProperties(XAxisSettings xAxisProperties) {
    Ensure.ensureArgumentNotNull(xAxisProperties);
    this.xAxisSettings = xAxisProperties;
  }

  public YAxisSettings getYAxisSettings() {
    return yAxisSettings;
  }

  public void setYAxisSettings(YAxisSettings yAxisSettings) {
    Ensure.ensureArgumentNotNull(yAxisSettings);
    this.yAxisSettings = yAxisSettings;
  }

  public DataSet getDataSet(DataSetKey key) {
    // Returns null for a key that has no entry.
    return (DataSet)dataSetsByKey.get(key);
  }

  public void setDataSet(DataSetKey key, DataSet dataSet) {
    // A data set equal to the stored one, by DataSet.equals, is not stored again and fires no
    // event.
    if (ObjectUtilities.equals(getDataSet(key), dataSet)) {
      return;
    }
    dataSetsByKey.put(key, dataSet);
    fireChangeEvent();
  }

  public DataSetKey[] getDataSetKeys() {
    // Returns a new array of the keys, so changing the array does not change the map.
    return (DataSetKey[])dataSetsByKey.keySet().toArray(new DataSetKey[dataSetsByKey.size()]);
  }
}
