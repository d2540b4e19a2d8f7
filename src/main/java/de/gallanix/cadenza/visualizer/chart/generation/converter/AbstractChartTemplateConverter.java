/*
 * Builds a DChart from a chart generation model by turning one or more data sets of its template
 * into data series groups that share a single pair of axes. createChart clears the model status
 * and creates a legend strategy over an identity map. It then builds the axes from the first data
 * set. For each data set key in order, it drops invalid rows with a subclass validator, optionally
 * sorts ascending by a named column, has the subclass create series groups, styles them and
 * records their properties in the legend map. Chart-wide header, footer, legend and area options
 * are copied last.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.cadenza.diag.DYAxisProperties;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.diag.view2d.legend.IChartLegendBuildStrategy;
import de.gallanix.cadenza.visualizer.chart.generation.converter.legend.SimpleChartLegendBuildStrategy;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.common.model.table.SortingTableModel;
import de.gallanix.lib.common.model.table.sort.SortDirection;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractChartTemplateConverter implements IChartFactory {

  private SimpleChartGenerationModel model;
  /**
   * Data sets to convert, in this order; the first one alone decides the axis annotation, the
   * inversion flag and the axis name providers. The constructor guarantees it is non-empty and has
   * no null entries.
   */
  private final DataSetKey[] dataSetKeys;

  public AbstractChartTemplateConverter(final SimpleChartGenerationModel model) {
    // Defaults to the single root data set of the template's data set map.
    this(model, new DataSetKey[] { DataSetMap.ROOT_KEY });
  }

  public AbstractChartTemplateConverter(
      final SimpleChartGenerationModel model,
      final DataSetKey[] dataSetKeys) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(dataSetKeys);
    Ensure.ensureArgumentArrayContentsNotNull(dataSetKeys);
    // The array reference is kept as passed, so later changes to it by the caller affect which
    // data sets are converted.
    Ensure.ensureArgumentTrue("At least one dataSet key must be given, was 0.", dataSetKeys.length > 0);
    this.model = model;
    this.dataSetKeys = dataSetKeys;
  }

  protected final SimpleChartGenerationModel getModel() {
    return model;
  }

  protected final DataSetMap getDataSetMap() {
    return getModel().getTemplate().getDataSetMap();
  }

  @Override
  public final DChart createChart() {
    // Runs on every call, so each chart creation starts with empty status data.
    getModel().getStatusData().clearStatus();

    // create legend; it shows the properties of the series made from each description
    final Map<Object, DDataSeriesProperties> legendProperties = new IdentityHashMap<Object, DDataSeriesProperties>();
    // The same map instance is given to the legend strategy here and filled later by
    // convertSeriesProperties. It compares keys by object identity, so two equal but distinct
    // descriptions stay separate entries.
    final IChartLegendBuildStrategy legend = createLegendBuildStrategy(legendProperties);

    // create chart
    final DChart chart = new DChart(legend);

    // create axes
    final AxesPool axes = createAxisPool();

    // convert dataset
    for (int iDataSets = 0; iDataSets < dataSetKeys.length; iDataSets++) {
      final DataSetKey dataSetKey = dataSetKeys[iDataSets];
      final DataSet dataSet = getModel().getTemplate().getDataSetMap().getDataSet(dataSetKey);
      final TableResultKey tableResultKey = dataSet.getTableResultKey();

      final ITableResult tableResult = getModel().getTableResultMap().getTableResult(tableResultKey);
      // The subclass decides per data set which rows count as invalid; filtering happens before
      // any sorting.
      final ITableRowValidator validator = createTableRowValidator(dataSet, tableResult);
      final TableModel table = getModel().getTableModelWithoutInvalidValues(tableResultKey, validator);
      // Sorting wraps the already filtered table, so invalid rows never reach the series groups.
      final TableModel presortedTable = getPresortedTable(table, dataSet, tableResult);

      // Every group of every data set is placed on the same axes pool built once above.
      final DDataSeriesGroup[] dataSeriesGroups = createDataSeriesGroups(
          dataSet,
          presortedTable,
          tableResult,
          axes);

      // set the arrow type
      for (int i = 0; i < dataSeriesGroups.length; i++) {
        // The data set's arrow type is set on each group before styling and before the groups are
        // added to the chart.
        dataSeriesGroups[i].getProperties().setRectangleArrowType(dataSet.getRectangleArrowType());
      }

      // Fills legendProperties as a side effect, so the legend only gets entries for data sets
      // converted before it is drawn.
      convertSeriesProperties(dataSet, dataSeriesGroups, legendProperties);

      for (int iDataSeriesGroups = 0; iDataSeriesGroups < dataSeriesGroups.length; iDataSeriesGroups++) {
        chart.addDataSeriesGroup(dataSeriesGroups[iDataSeriesGroups]);
      }

      // Called once per data set with that set's presorted table, after its groups were added; the
      // default does nothing.
      applyAdditionalOptions(chart, presortedTable);
    }

    // copy chart properties
    final ChartOptions options = getModel().getTemplate().getChartOptions();
    chart.setLegendProperties(options.getLegendProperties());
    // Header and footer both go through convertHeaderProperties, each with a fresh converter built
    // on the root result.
    chart.setHeaderProperties(new ChartOptionsConverter(getModel().getTableResultMap().getRootResult()).convertHeaderProperties(options
        .getHeaderProperties()));
    chart.setFooterProperties(new ChartOptionsConverter(getModel().getTableResultMap().getRootResult())
        .convertHeaderProperties(options.getFooterProperties()));
    chart.setPreferredVisualizationType(getModel().getTemplate().getVisualizationType());
    chart.setChartAreaProperties(getModel().getTemplate().getChartOptions().getChartAreaProperties());
    chart.setChartProperties(getModel().getTemplate().getChartOptions().getChartProperties());
    // The chart keeps a reference to the whole generation model.
    chart.setTemplateModel(getModel());
    return chart;
  }

  /**
   * Data sets are gathered in key order. Y boundary values are always used and X ones are appended
   * only for a numeric urbild attribute. For example, two Y values and one X value give three
   * boundary values, the Y ones first.
   */
  private IChartLegendBuildStrategy createLegendBuildStrategy(final Map<Object, DDataSeriesProperties> legendProperties) {
    final DataSet[] dataSets = new DataSet[dataSetKeys.length];
    for (int iDataSets = 0; iDataSets < dataSetKeys.length; iDataSets++) {
      dataSets[iDataSets] = getModel().getTemplate().getDataSetMap().getDataSet(dataSetKeys[iDataSets]);
    }

    final ChartOptions chartOptions = getModel().getTemplate().getChartOptions();
    BoundaryValue[] boundaryValues = chartOptions.getBoundaryValuesY();
    if (model.isUrbildAttributeNumeric()) {
      boundaryValues = ArrayUtilities.concat(boundaryValues, chartOptions.getBoundaryValuesX());
    }

    return new SimpleChartLegendBuildStrategy(dataSets, boundaryValues, legendProperties);
  }

  private AxesPool createAxisPool() {
    // Only the first data set is used for both axes, even when several keys are converted.
    final DataSetKey dataSetKey = dataSetKeys[0];
    final DataSet dataSet = getModel().getTemplate().getDataSetMap().getDataSet(dataSetKey);
    final TableResultKey tableResultKey = dataSet.getTableResultKey();
    final ITableResult tableResult = getModel().getTableResultMap().getTableResult(tableResultKey);
    // The x-axis type comes from the model for this data set and result; only its annotation
    // method is used, here and in the converter call.
    final AnnotationMethod annotationMethod = getModel().getXAxisType(dataSet, tableResult).getAnnotationMethod();

    // Create x-axis
    final DXAxis xAxis = new DXAxis(annotationMethod.getIndex());
    final ChartOptionsConverter chartOptionsConverter = new ChartOptionsConverter(getModel().getTableResultMap()
        .getRootResult());
    // An empty array keeps X boundary values off the axis unless the urbild attribute is numeric,
    // matching the legend logic above.
    BoundaryValue[] boundaryValuesX = new BoundaryValue[0];
    if (getModel().isUrbildAttributeNumeric()) {
      boundaryValuesX = getModel().getTemplate().getChartOptions().getBoundaryValuesX();
    }
    final IntervalLabelOptions intervalLabelOptions = getModel().getTemplate().getChartOptions()
        .getIntervalLabelOptions();
    final XAxisSettings xAxisSettings = getDataSetMap().getXAxisSettings();
    final DXAxisProperties convertedXAxisProperties = chartOptionsConverter.convert(
        xAxisSettings,
        boundaryValuesX,
        intervalLabelOptions,
        annotationMethod,
        dataSet.getChartType().isInverted(),
        new IAttributeNameProvider() {
          @Override
          public String getName() {
            // Only runs when the converter calls getName. The cast throws ClassCastException if
            // the urbild attribute is of another kind.
            return ((NamedUrbildAttribute) dataSet.getUrbildAttribute()).getAttributeName();
          }
        });
    xAxis.setProperties(convertedXAxisProperties);

    // Create y-axis
    final DYAxis yAxis = new DYAxis();
    final DYAxisProperties convertedYAxisProperties = chartOptionsConverter.convert(
        getDataSetMap().getYAxisSettings(),
        getModel().getTemplate().getChartOptions().getBoundaryValuesY(),
        dataSet.getChartType().isInverted(),
        new IAttributeNameProvider() {
          @Override
          public String getName() {
            // Asking for the y-axis name is only allowed for grouping data sets, because only they
            // have a value attribute name.
            Ensure.ensureTrue(
                "format pattern can only be taken from result for grouped datasets",
                dataSet.isGrouping());
            return dataSet.getAttributeValueDataSeriesList().getValueAttributeName();
          }
        });
    yAxis.setProperties(convertedYAxisProperties);
    return new AxesPool(xAxis, yAxis);
  }

  private static void convertSeriesProperties(final DataSet dataSet, final DDataSeriesGroup[] dataSeriesGroups,
      final Map<Object, DDataSeriesProperties> legendProperties) {
    // Grouped series are matched to descriptions by group value, not by position.
    if (dataSet.isGrouping()) {
      // In case of grouped result, try to apply dataset styles and symbols to
      // the specific series, matched by their group value.
      final AttributeValueDataSeriesDescription[] descriptions = dataSet
          .getAttributeValueDataSeriesList()
          .getDataSeries();

      final Map<Object, ChartDataSeriesStyleOptions> stylesByGroupValue = new HashMap<Object, ChartDataSeriesStyleOptions>();
      final Map<Object, Object> descriptionsByGroupValue = new HashMap<Object, Object>();
      for (int i = 0; i < descriptions.length; i++) {
        // If two descriptions share a value, the later one replaces the earlier in both maps.
        stylesByGroupValue.put(descriptions[i].getValue(), descriptions[i].getSymbolStyle());
        descriptionsByGroupValue.put(descriptions[i].getValue(), descriptions[i]);
      }

      for (int i = 0; i < dataSeriesGroups.length; i++) {
        final DDataSeriesGroup dataSeriesGroup = dataSeriesGroups[i];
        for (int j = 0; j < dataSeriesGroup.getDataSeriesCount(); j++) {
          // The column index value of series j is the group value used as the lookup key. A value
          // with no matching description yields null for both the style and the legend key.
          final Object value = dataSeriesGroup.getDataManager().getColumnIndexValue(j);
          final ChartDataSeriesStyleOptions style = stylesByGroupValue.get(value);
          final DDataSeriesProperties seriesProperties = dataSeriesGroup.getDataSeries(j).getProperties();
          ChartDataSeriesStyleConverter.convertSymbolStyle(style, seriesProperties, dataSet.getChartType());
          legendProperties.put(descriptionsByGroupValue.get(value), seriesProperties);
        }
      }
    }
    else {
      // In case of non-grouped results, apply dataset styles and symbols to the
      // specific series.
      final AttributeNameDataSeriesDescription[] descriptions = dataSet.getAttributeNameDataSeriesList()
          .getDataSeries();
      // Non-grouped series are matched by position: series j of each group gets description j. So
      // each group needs at least as many series as there are descriptions.
      for (int i = 0; i < dataSeriesGroups.length; i++) {
        for (int j = 0; j < descriptions.length; j++) {
          final DDataSeriesProperties seriesProperties = dataSeriesGroups[i].getDataSeries(j).getProperties();
          final ChartDataSeriesStyleOptions style = descriptions[j].getSymbolStyle();
          ChartDataSeriesStyleConverter.convertSymbolStyle(style, seriesProperties, dataSet.getChartType());
          // With several groups, a later group overwrites the legend entry for the same
          // description, so the legend shows the last group's properties.
          legendProperties.put(descriptions[j], seriesProperties);
        }
      }
    }
  }

  /**
   * Called once per data set, before its table is filtered and sorted.
   */
  protected abstract ITableRowValidator createTableRowValidator(final DataSet dataSet, final ITableResult tableResult);

  private TableModel getPresortedTable(final TableModel table, final DataSet dataSet, final ITableResult tableResult) {
    // if a sorting attribute name is set, the table is sorted in ascending
    // order according to this column
    if (dataSet.hasSortingAttributeName()) {
      final String sortingAttributeName = dataSet.getSortingAttributeName();
      // The column index is looked up by name in the table result and then applied to the filtered
      // table model, so both must share one column layout.
      final int sortingColumnIndex = new TableResultHelper(tableResult).getColumnIndexByName(sortingAttributeName);
      final SortingTableModel sortingTable = new SortingTableModel(table);
      // Only ascending order is used; no other direction is possible here.
      sortingTable.setSorting(sortingColumnIndex, SortDirection.ASCENDING);
      return sortingTable;
    }
    return table;
  }

  /**
   * Receives the filtered, possibly sorted table and the shared axes. The groups returned get
   * their arrow type, styles and legend entries set afterwards.
   */
  protected abstract DDataSeriesGroup[] createDataSeriesGroups(
      DataSet dataSet,
      TableModel table,
      ITableResult tableResult,
      AxesPool axes);

  /**
   * Returns the description names in description order, parallel to the indices from
   * getBildColumnIndices.
   */
  protected final String[] getBildColumnNames(final DataSet dataSet) {
    final AttributeNameDataSeriesDescription[] seriesDescriptions = dataSet
        .getAttributeNameDataSeriesList().getDataSeries();
    final String[] bildColumnNames = new String[seriesDescriptions.length];
    for (int i = 0; i < seriesDescriptions.length; i++) {
      bildColumnNames[i] = seriesDescriptions[i].getName();
    }
    return bildColumnNames;
  }

  /**
   * Index i is the result column of description i's attribute name, which can differ from the name
   * returned by getBildColumnNames.
   */
  protected final int[] getBildColumnIndices(final DataSet dataSet, final ITableResult tableResult) {
    final AttributeNameDataSeriesDescription[] seriesDescriptions = dataSet
        .getAttributeNameDataSeriesList().getDataSeries();
    final int[] yColumnIndices = new int[seriesDescriptions.length];
    for (int i = 0; i < seriesDescriptions.length; i++) {
      yColumnIndices[i] = new TableResultHelper(tableResult)
          .getColumnIndexByName(seriesDescriptions[i].getAttributeName());
    }
    return yColumnIndices;
  }

  /**
   * Both early checks skip the column lookup. For example, with an urbild attribute set,
   * numericAsDiscrete true and a date column, the result is true; a text column gives false.
   */
  protected final boolean isDiscreteNumericOrDateUrbild(final DataSet dataSet, final ITableResult tableResult) {
    // only relevant if an urbild attribute is set
    if (dataSet.getUrbildAttribute() == null) {
      return false;
    }
    // only relevant if numeric values are treated as discrete
    if (!dataSet.isNumericAsDiscrete()) {
      return false;
    }
    final ITableAttributeDescription urbildAttributeDescription = TableAttributeDescriptionUtilities
        .getTableAttributes(tableResult)[getUrbildColumnIndex(tableResult, dataSet)];
    final AttributeType type = urbildAttributeDescription.getType();
    return type.isNumeric() || type.isDate();
  }

  protected final int getUrbildColumnIndex(final ITableResult tableResult, final DataSet dataSet) {
    // The cast assumes a named urbild attribute; the index is found in the table result by its
    // attribute name.
    final NamedUrbildAttribute urbildAttribute = (NamedUrbildAttribute) dataSet.getUrbildAttribute();
    return new TableResultHelper(tableResult).getColumnIndexByName(urbildAttribute.getAttributeName());
  }

  /**
   * Optional hook for subclasses; createChart calls it after each data set's groups are added.
   */
  protected void applyAdditionalOptions(final DChart chart, final TableModel table) {
  }

}
