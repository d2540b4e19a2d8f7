/*
 * Keeps a grouping data set's value-based series in step with the distinct values of its grouping
 * attribute in the table result. attachTo creates an updater that runs once at once and again on
 * every change of the set's value-series list. Each run may fill in the attribute type. It then
 * records the existing values and appends one styled series for each value that has none yet.
 * Existing series keep their order and style.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.util.ChartDataSeriesStyleOptionsFactory;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;

public class GroupingDataSeriesUpdater {

  /**
   * Re-entry guard: the setters called during an update can notify the list listener, and the flag
   * makes that nested call return at once.
   */
  private boolean isUpdating = false;
  private DataSet dataSet;
  private ITableResult tableResult;


  private GroupingDataSeriesUpdater(DataSet dataSet, ITableResult tableResult) {
    Ensure.ensureArgumentNotNull(dataSet);
    Ensure.ensureArgumentNotNull(tableResult);
    this.dataSet = dataSet;
    this.tableResult = tableResult;
    dataSet.getAttributeValueDataSeriesList().addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updateGroupingDataSeries();
      }
    });
    // Initial sync, so the series match the data without waiting for a change event.
    updateGroupingDataSeries();
  }

  private void updateGroupingDataSeries() {
    if (isUpdating) {
      return;
    }
    isUpdating = true;
    // The finally clears the flag on every path, early returns included; otherwise the updater
    // would stop reacting for good.
    try {
    final AttributeValueDataSeriesList dataSeriesList = dataSet.getAttributeValueDataSeriesList();
    final String groupingAttributeName = dataSeriesList.getGroupingAttributeName();
    if (groupingAttributeName == null) {
      return;
    }
    final ITableAttributeDescription groupingAttribute = TableAttributeDescriptionUtilities
        .getTableAttribute(tableResult, groupingAttributeName);
    if (groupingAttribute == null) {
      return;
    }
    // The type is only filled in when it is missing, and an existing type is kept.
    if (dataSeriesList.getGroupingAttributeType() == null) {
      dataSeriesList.setGroupingAttribute(groupingAttribute.getName(), groupingAttribute.getType());
    }
    updateValueDataSeries(dataSeriesList, tableResult);
    } finally {
      isUpdating = false;
    }
  }


  /**
   * The updater is not returned; it stays reachable through the listener it registers on the data
   * set.
   */
  public static void attachTo(DataSet dataSet, TableResultMap tableResultMap) {
    new GroupingDataSeriesUpdater(dataSet, tableResultMap.getTableResult(dataSet.getTableResultKey()));
  }

  private void updateValueDataSeries(AttributeValueDataSeriesList dataSeriesList,
      ITableResult result) {
    final String groupingAttributeName = dataSeriesList.getGroupingAttributeName();
    final Object[] values = new TableResultHelper(result).getDistinctValues(groupingAttributeName);
    dataSeriesList.setExistingGroupingAttributeValues(values);
    final AttributeValueDataSeriesDescription[] dataSeries = dataSeriesList.getDataSeries();
    // LinkedHashSet keeps the order of getDistinctValues. For example, with values A, B, C and one
    // series already present for B, removing B leaves A, C, and series for A then C are appended.
    // Series whose values no longer occur are kept.
    final LinkedHashSet valueSet = new LinkedHashSet(Arrays.asList(values));
    for (int i = 0; i < dataSeries.length; i++) {
      valueSet.remove(dataSeries[i].getValue());
    }
    final List newDataSeries = new ArrayList(Arrays.asList(dataSeries));
    final Object[] newValues = valueSet.toArray(new Object[valueSet.size()]);
    for (int i = 0; i < newValues.length; i++) {
      // Styles are chosen against the growing list, so each new series takes the ones added before
      // it into account.
      final ChartDataSeriesStyleOptions symbolStyle = getNextUnusedSymbolStyle(newDataSeries);
      newDataSeries.add(new AttributeValueDataSeriesDescription(newValues[i], symbolStyle));
    }
    dataSeriesList.setDataSeries((AttributeValueDataSeriesDescription[])newDataSeries
        .toArray(new AttributeValueDataSeriesDescription[newDataSeries.size()]));
  }

  /**
   * Converts the raw list into the array type that the style factory expects.
   */
  private ChartDataSeriesStyleOptions getNextUnusedSymbolStyle(List dataSeries) {
    final AbstractDataSeriesDescription[] series = (AbstractDataSeriesDescription[]) dataSeries
        .toArray(new AbstractDataSeriesDescription[dataSeries.size()]);
    return ChartDataSeriesStyleOptionsFactory.getNextDataSeriesStyle(series);
  }

}
