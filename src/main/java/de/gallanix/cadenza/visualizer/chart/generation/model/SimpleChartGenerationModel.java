/*
 * Ties a chart template to the table results it draws on, and answers what chart generation needs
 * to know: whether the template can become a chart, which data sets count, and what kind of x axis
 * a data set gets. The template's data set map names table result keys, and the inherited table
 * result map resolves those keys to results. Construction hooks a GroupingDataSeriesUpdater onto
 * each data set whose result is already in the map, so the template must be filled in before the
 * model is built. Several answers come from visitors over the generation type or the urbild
 * attribute, which store their result in a field or array.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.BasicTableResultTemplateModel;
import de.gallanix.cadenza.core.template.IBasicTemplate;
import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.template.IChartTemplateModel;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AbstractAutomaticUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.preview.ChartPreviewModel;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class SimpleChartGenerationModel extends BasicTableResultTemplateModel implements IChartTemplateModel {

  /**
   * Both fields are fixed at construction and checked for null; getClone hands the same context
   * on.
   */
  private final IChartGenerationContext context;
  private final ISimpleChartTemplate template;

  /**
   * Created on first request by getChartPreviewModel and then reused for the life of this model.
   */
  private ChartPreviewModel chartPreviewModel;

  public SimpleChartGenerationModel(ITableResult rootResult, IChartGenerationContext context) {
    this(rootResult, context, new SimpleChartTemplate());
  }

  public SimpleChartGenerationModel(
      ITableResult rootResult,
      IChartGenerationContext context,
      ISimpleChartTemplate template) {
    // Wraps the single root result in a new table result map.
    this(new TableResultMap(rootResult), context, template);
  }

  public SimpleChartGenerationModel(
      TableResultMap tableResultMap,
      IChartGenerationContext context,
      ISimpleChartTemplate template) {
    super(tableResultMap);
    Ensure.ensureNotNull(context);
    Ensure.ensureNotNull(template);
    this.context = context;
    this.template = template;
    // Runs last because it reads the template field set just above; results added to the map later
    // are not covered by this call.
    attachGroupingDataSeriesUpdaterForExistingResults();
  }

  private void attachGroupingDataSeriesUpdaterForExistingResults() {
    DataSetKey[] dataSetKeys = template.getDataSetMap().getDataSetKeys();
    for (int i = 0; i < dataSetKeys.length; i++) {
      DataSet dataSet = template.getDataSetMap().getDataSet(dataSetKeys[i]);
      // Data sets whose table result key is not in the map are skipped instead of failing.
      if (getTableResultMap().containsTableResult(dataSet.getTableResultKey())) {
        GroupingDataSeriesUpdater.attachTo(dataSet, getTableResultMap());
      }
    }
  }

  public ISimpleChartTemplate getTemplate() {
    return template;
  }

  public IChartGenerationContext getContext() {
    return context;
  }

  /**
   * Returns false at the first failing check. For each relevant key, the data set must exist, have
   * an urbild attribute, have its table result in the map and be defined; only the first key's
   * table must also have rows. Example: keys {root, second} where the second table has zero rows
   * still give true, but an empty root table gives false.
   */
  public boolean canConvert() {
    DataSetKey[] keys = getRelevantDataSetKeys();
    // No relevant keys, for example when a custom generation lists only inactive data sets, means
    // there is nothing to chart.
    if (keys.length == 0) {
      return false;
    }
    for (int i = 0; i < keys.length; i++) {
      DataSet dataSet = getTemplate().getDataSetMap().getDataSet(keys[i]);
      if (dataSet == null) {
        return false;
      }
      if (dataSet.getUrbildAttribute() == null) {
        return false;
      }
      ITableResult tableResult = getTableResultMap().getTableResult(dataSet.getTableResultKey());
      if (tableResult == null || (i == 0 && isTableEmpty(tableResult))) {
        return false;
      }
      if (!isDataSetDefined(dataSet) || !isRequiredAttributesSpecified(dataSet)) {
        return false;
      }
    }
    return true;
  }

  private boolean isRequiredAttributesSpecified(DataSet dataSet) {
    return true;
  }

  private boolean isDataSetDefined(DataSet dataSet) {
    // A grouping data set needs both a grouping and a value attribute name; any other data set
    // needs at least one named data series.
    if (dataSet.isGrouping()) {
      return dataSet.getAttributeValueDataSeriesList().getGroupingAttributeName() != null
          && dataSet.getAttributeValueDataSeriesList().getValueAttributeName() != null;
    }
    else {
      return dataSet.getAttributeNameDataSeriesList().getDataSeriesCount() > 0;
    }
  }

  private boolean isTableEmpty(ITableResult tableResult) {
    return tableResult.getTableModel().getRowCount() == 0;
  }

  @Override
  protected IBasicTemplate getBasicTemplate() {
    return template;
  }

  public ChartPreviewModel getChartPreviewModel() {
    if (chartPreviewModel == null) {
      chartPreviewModel = new ChartPreviewModel(this);
    }
    return chartPreviewModel;
  }

  /**
   * Picks the x axis kind from the data set's urbild attribute through a local visitor that keeps
   * its answer in a field. An automatic attribute gives NUMERIC, except OTHER for a non-grouping
   * map chart whose geo data names a description attribute. A named attribute is looked up in the
   * given table result: numeric gives NUMERIC or NUMERIC_DISCRETE, a date gives DATE or
   * DATE_DISCRETE, both chosen by the numeric-as-discrete flag, and any other type gives OTHER.
   */
  public AxisType getXAxisType(final DataSet dataSet, final ITableResult tableResult) {
    IUrbildAttribute urbildAttribute = dataSet.getUrbildAttribute();
    class AnnotationMethodUrbildAttributeVisitor implements IUrbildAttributeVisitor {
      AxisType xAxisType;

      @Override
      public void visit(AbstractAutomaticUrbildAttribute attribute) {
        if (!dataSet.isGrouping()
            && getTemplate().getVisualizationType() == DChartVisualizationType.MAP_CHART
            && getTemplate().getGeoData().getDescriptionAttributeName() != null) {
          xAxisType = AxisType.OTHER;
        }
        else {
          xAxisType = AxisType.NUMERIC;
        }
      }

      @Override
      public void visit(NamedUrbildAttribute attribute) {
        ITableAttributeDescription attributeDescription = TableAttributeDescriptionUtilities
            .getTableAttribute(tableResult, attribute.getAttributeName());
        AttributeType attributeType = attributeDescription.getType();
        if (attributeType.isNumeric()) {
          if (dataSet.isNumericAsDiscrete()) {
            xAxisType = AxisType.NUMERIC_DISCRETE;
          }
          else {
            xAxisType = AxisType.NUMERIC;
          }
        }
        else if (attributeType.isDate()) {
          if (dataSet.isNumericAsDiscrete()) {
            xAxisType = AxisType.DATE_DISCRETE;
          }
          else {
            xAxisType = AxisType.DATE;
          }
        }
        else {
          xAxisType = AxisType.OTHER;
        }
      }
    }
    AnnotationMethodUrbildAttributeVisitor visitor = new AnnotationMethodUrbildAttributeVisitor();
    urbildAttribute.accept(visitor);
    return visitor.xAxisType;
  }

  /**
   * The copy shares this model's table result map and context but works on a cloned template.
   */
  public SimpleChartGenerationModel getClone() {
    return new SimpleChartGenerationModel(getTableResultMap(), getContext(), getTemplate()
        .getClone());
  }

  /**
   * The default generation type yields just the root key, with no check that it exists or is
   * active. A custom type asks the context's generation provider for its keys, then drops those
   * with no data set or an inactive one.
   */
  public DataSetKey[] getRelevantDataSetKeys() {
    // A one-element array lets the anonymous visitor, which can only capture final locals, hand
    // back its result.
    final DataSetKey[][] keys = new DataSetKey[1][];
    getTemplate().getGenerationType().accept(new IChartGenerationTypeVisitor() {
      @Override
      public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
        keys[0] = new DataSetKey[] { DataSetMap.ROOT_KEY };
      }

      @Override
      public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
        ICoreCustomChartGeneration chartGeneration = getContext().getCoreChartGenerationProvider()
            .getChartGeneration(getTemplate().getGenerationType());
        keys[0] = filterToExistingActiveKeys(chartGeneration.getRelevantDataSetKeys(SimpleChartGenerationModel.this));
      }
    });
    return keys[0];
  }

  /**
   * Keeps the input order. Example: for [a, b, c], where b has no data set and c is inactive, the
   * result is [a].
   */
  private DataSetKey[] filterToExistingActiveKeys(DataSetKey[] dataSetKeys) {
    List filteredKeys = new ArrayList();
    for (int i = 0; i < dataSetKeys.length; i++) {
      DataSetKey key = dataSetKeys[i];
      DataSet dataSet = getTemplate().getDataSetMap().getDataSet(key);
      if (dataSet == null || !dataSet.isActive()) {
        continue;
      }
      filteredKeys.add(key);
    }
    return (DataSetKey[]) filteredKeys.toArray(new DataSetKey[filteredKeys
        .size()]);
  }

  /**
   * Only the root data set is checked. An automatic urbild attribute counts as numeric; a named
   * one is numeric when its column in the root data set's table result has a numeric type.
   */
  public boolean isUrbildAttributeNumeric() {
    DataSet rootDataSet = getTemplate().getDataSetMap().getRootDataSet();
    IUrbildAttribute urbildAttribute = rootDataSet.getUrbildAttribute();
    NumericUrbildAttributeVisitor visitor = new NumericUrbildAttributeVisitor();
    urbildAttribute.accept(visitor);
    return visitor.numeric;
  }

  /**
   * An inner class rather than a static one, so it can reach the template and table result map of
   * the enclosing model.
   */
  private class NumericUrbildAttributeVisitor implements IUrbildAttributeVisitor {
    boolean numeric;

    public void visit(AbstractAutomaticUrbildAttribute attribute) {
      numeric = true;
    }

    public void visit(NamedUrbildAttribute attribute) {
      DataSet rootDataSet = getTemplate().getDataSetMap().getRootDataSet();
      ITableResult tableResult = getTableResultMap().getTableResult(rootDataSet.getTableResultKey());
      IColumnAttribute columnAttribute = new TableResultHelper(tableResult)
          .getColumnAttribute(attribute.getAttributeName());
      numeric = columnAttribute.getType().isNumeric();
    }
  }
}
