/*
 * Turns a data set's table rows into data sources for a two-dimensional chart and wraps each
 * source in a DDataSeriesGroup that uses the pool's X and Y axes. createDataSeriesGroups calls
 * createDataSource, which first branches on whether the data set groups rows and then visits its
 * urbild attribute. A NamedUrbildAttribute leads to sources built around an urbild column, while
 * an AbstractAutomaticUrbildAttribute leads to sources whose row positions come from its
 * IRowIndexValueProvider. For grouped data sets with a named urbild, isGridApplicable chooses
 * between one combined grouped source and an array of single-series sources from
 * DataSourceFactory. createTableRowValidator builds matching not-null checks for the grouping,
 * urbild and interval columns.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.BasicTableResultTemplateModel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.IChartTypeVisitor;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.DataSourceFactory;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.IntervalTableColumnIndices;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.ValueTableColumnOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AbstractAutomaticUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IRowIndexValueProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.lib.tools.valuevalidator.ColumnTableRowValidator;
import de.gallanix.lib.tools.valuevalidator.CompositeTableRowValidator;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;
import de.gallanix.lib.tools.valuevalidator.IsNotNullValueValidator;

import javax.swing.table.TableModel;

public final class Chart2dTemplateConverter extends AbstractChartTemplateConverter implements IChartFactory {

  public Chart2dTemplateConverter(SimpleChartGenerationModel model) {
    super(model);
  }

  public Chart2dTemplateConverter(SimpleChartGenerationModel model, DataSetKey[] dataSetKeys) {
    super(model, dataSetKeys);
  }

  @Override
  protected DDataSeriesGroup[] createDataSeriesGroups(
      DataSet dataSet,
      TableModel table,
      ITableResult tableResult,
      AxesPool axes) {
    // Each data source yields exactly one group at the same array index, so the group count equals
    // the source count.
    DDataSource[] dataSources = createDataSource(dataSet, table, tableResult);
    DDataSeriesGroup[] dataSeriesGroups = new DDataSeriesGroup[dataSources.length];
    for (int i = 0; i < dataSources.length; i++) {
      DDataSource dataSource = dataSources[i];
      DDataSeriesGroup dataSeriesGroup = new DDataSeriesGroup(dataSource);
      // Every group of one data set gets that data set's chart type.
      dataSeriesGroup.setChartType(dataSet.getChartType());
      // All groups built in this call share the same axis objects taken from the pool.
      dataSeriesGroup.setXAxis(axes.getXAxis());
      dataSeriesGroup.setYAxis(axes.getYAxis());
      dataSeriesGroups[i] = dataSeriesGroup;
    }
    return dataSeriesGroups;
  }

  private DDataSource[] createDataSource(DataSet dataSet, TableModel table, ITableResult tableResult) {
    DDataSource[] dataSources;
    // Only the grouping branch can return more than one source; the non-grouped branch always
    // wraps exactly one source in a one-element array.
    if (dataSet.isGrouping()) {
      dataSources = createGroupedDataSources(dataSet, table, tableResult);
    }
    else {
      dataSources = new DDataSource[] { createNonGroupedDataSource(dataSet, table, tableResult) };
    }
    return dataSources;
  }

  private DDataSource createNonGroupedDataSource(final DataSet dataSet, final TableModel table, final ITableResult tableResult) {
    // accept returns nothing, so the local visitor keeps its result in a field that the enclosing
    // method reads after dispatch.
    class DataSourceUrbildAttributeVisitor implements IUrbildAttributeVisitor {
      DDataSource dataSource;

      @Override
      public void visit(NamedUrbildAttribute attribute) {
        // A named urbild means the X values come from a table column, found through
        // getUrbildColumnIndex.
        dataSource = createUrbildDataSource(dataSet, table, tableResult);
      }

      @Override
      public void visit(AbstractAutomaticUrbildAttribute attribute) {
        // An automatic urbild has no column, so row positions are supplied by the attribute's
        // provider instead.
        dataSource = createWithoutUrbildDataSource(
            dataSet,
            table,
            tableResult,
            attribute.getRowIndexValueProvider());
      }
    }
    DataSourceUrbildAttributeVisitor visitor = new DataSourceUrbildAttributeVisitor();
    // The attribute's concrete type decides which visit method runs and therefore which kind of
    // source is built.
    dataSet.getUrbildAttribute().accept(visitor);
    return visitor.dataSource;
  }

  private DDataSource[] createGroupedDataSources(
      final DataSet dataSet,
      final TableModel table,
      final ITableResult tableResult) {
    class DataSourceUrbildAttributeVisitor implements IUrbildAttributeVisitor {
      DDataSource[] dataSources;

      @Override
      public void visit(NamedUrbildAttribute attribute) {
        // Chart types accepted by isGridApplicable get one combined grouped source; all other
        // types get the array returned for single series.
        if (isGridApplicable(dataSet.getChartType())) {
          dataSources = new DDataSource[] { createGroupedWithUrbildDataSource(dataSet, table, tableResult) };
        }
        else {
          dataSources = createGroupedSingleSeriesDataSources(dataSet, table, tableResult);
        }
      }

      @Override
      public void visit(AbstractAutomaticUrbildAttribute attribute) {
        // With an automatic urbild the grouped case always yields exactly one source, whatever the
        // chart type.
        dataSources = new DDataSource[] { createGroupedWithoutUrbildDataSource(
            dataSet,
            table,
            tableResult,
            attribute.getRowIndexValueProvider()) };
      }
    }
    DataSourceUrbildAttributeVisitor visitor = new DataSourceUrbildAttributeVisitor();
    dataSet.getUrbildAttribute().accept(visitor);
    return visitor.dataSources;
  }

  /**
   * Maps every chart type visit to a fixed answer; for example a bar or pie chart gives true,
   * while a scatter, plot, area or staircase chart gives false. Public and static so it needs no
   * converter instance.
   */
  public static boolean isGridApplicable(DChartType chartType) {
    // A one-element array is used because the anonymous visitor can only capture effectively final
    // locals; it stays false if no visit method sets it.
    final boolean[] gridApplicable = new boolean[1];
    chartType.accept(new IChartTypeVisitor() {
      @Override
      public void visitVerticalPlotChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitRectangleChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitDegeneratedRectangleChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitCandleChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitHiLoOpenCloseChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitHiLoChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitStairCaseChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitReferenceValueChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitRadarChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitPieChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitScatterPlotChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitPlotChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitStackedAreaChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitAreaChart(DChartType type) {
        gridApplicable[0] = false;
      }

      @Override
      public void visitStackedBarChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitBarChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitStackedColumnChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitColumnChart(DChartType type) {
        gridApplicable[0] = true;
      }

      @Override
      public void visitNone(DChartType type) {
        // A chart type of none is treated as grid-applicable.
        gridApplicable[0] = true;
      }
    });
    return gridApplicable[0];
  }

  private DDataSource createWithoutUrbildDataSource(
      DataSet dataSet,
      TableModel table,
      ITableResult tableResult,
      IRowIndexValueProvider rowIndexValueProvider) {
    // Value columns and their names come from the superclass helpers; no X column is looked up
    // because positions come from the provider.
    int[] bildColumnIndices = getBildColumnIndices(dataSet, tableResult);
    String[] bildColumnNames = getBildColumnNames(dataSet);
    return DataSourceFactory.createDataSource(table, bildColumnIndices, bildColumnNames, rowIndexValueProvider);
  }

  private DDataSource createUrbildDataSource(DataSet dataSet, TableModel table, ITableResult tableResult) {
    int xColumnIndex = getUrbildColumnIndex(tableResult, dataSet);
    IntervalTableColumnIndices intervalTableColumnIndices = getIntervalTableColumnIndices(dataSet, tableResult);
    int[] bildColumnIndices = getBildColumnIndices(dataSet, tableResult);
    String[] bildColumnNames = getBildColumnNames(dataSet);
    // The date format comes from the X axis settings of the data set map and is handed to the
    // factory together with the discrete flag for the urbild column.
    String dateFormat = getDataSetMap().getXAxisSettings().getDateFormat();
    boolean discreteNumericOrDateUrbild = isDiscreteNumericOrDateUrbild(dataSet, tableResult);

    return DataSourceFactory.createDataSource(
        table,
        xColumnIndex,
        discreteNumericOrDateUrbild,
        dateFormat,
        bildColumnIndices,
        bildColumnNames,
        intervalTableColumnIndices);
  }

  /**
   * Returns null unless both interval attribute names are set; a data set naming only the start or
   * only the end gets no interval indices here.
   */
  private IntervalTableColumnIndices getIntervalTableColumnIndices(DataSet dataSet, ITableResult tableResult) {
    TableResultHelper tableResultHelper = new TableResultHelper(tableResult);

    if (dataSet.getIntervalStartAttributeName() != null && dataSet.getIntervalEndAttributeName() != null) {
      return new IntervalTableColumnIndices(
          tableResultHelper.getColumnIndexByName(dataSet.getIntervalStartAttributeName()),
          tableResultHelper.getColumnIndexByName(dataSet.getIntervalEndAttributeName()));
    }
    return null;
  }

  private DDataSource createGroupedWithoutUrbildDataSource(
      DataSet dataSet,
      TableModel table,
      ITableResult tableResult,
      IRowIndexValueProvider rowIndexValueProvider) {
    // The grouping values are taken from the data series list as they are and passed to the
    // factory together with the grouping column.
    Object[] groupingAttributeValues = dataSet.getAttributeValueDataSeriesList().getGroupingAttributeValues();
    int groupingColumnIndex = getGroupingColumnIndex(dataSet, tableResult);
    ValueTableColumnOptions valueConversionOptions = getGroupingValueConversionOptions(dataSet, tableResult);
    return DataSourceFactory.createGroupedDataSource(
        table,
        groupingAttributeValues,
        groupingColumnIndex,
        valueConversionOptions,
        rowIndexValueProvider);
  }

  /**
   * Builds options around the value column, then sets each optional column index only when its
   * attribute name is non-null; names that are absent leave the option's defaults in place. Unlike
   * getIntervalTableColumnIndices, interval start and end are set independently here.
   */
  private ValueTableColumnOptions getGroupingValueConversionOptions(DataSet dataSet, ITableResult tableResult) {
    AttributeValueDataSeriesList dataSeriesList = dataSet.getAttributeValueDataSeriesList();
    TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
    ValueTableColumnOptions options = new ValueTableColumnOptions(
        tableResultHelper.getColumnIndexByName(dataSeriesList.getValueAttributeName()));

    if (dataSeriesList.getValueStartAttributeName() != null) {
      options.setValueStartColumnIndex(tableResultHelper.getColumnIndexByName(dataSeriesList.getValueStartAttributeName()));
    }
    if (dataSeriesList.getValueEndAttributeName() != null) {
      options.setValueEndColumnIndex(tableResultHelper.getColumnIndexByName(dataSeriesList.getValueEndAttributeName()));
    }
    if (dataSet.getIntervalStartAttributeName() != null) {
      options.setRowIndexValueStartColumnIndex(tableResultHelper.getColumnIndexByName(dataSet.getIntervalStartAttributeName()));
    }
    if (dataSet.getIntervalEndAttributeName() != null) {
      options.setRowIndexValueEndColumnIndex(tableResultHelper.getColumnIndexByName(dataSet.getIntervalEndAttributeName()));
    }
    if (dataSeriesList.getDescriptionAttributeName() != null) {
      options.setDescriptionColumnIndex(tableResultHelper.getColumnIndexByName(dataSeriesList.getDescriptionAttributeName()));
    }

    return options;
  }

  /**
   * Collects grouping, urbild and value-column settings and asks the factory for one combined
   * grouped source.
   */
  private DDataSource createGroupedWithUrbildDataSource(DataSet dataSet, TableModel table, ITableResult tableResult) {
    int groupingColumnIndex = getGroupingColumnIndex(dataSet, tableResult);
    int urbildColumnIndex = getUrbildColumnIndex(tableResult, dataSet);
    ValueTableColumnOptions valueConversionOptions = getGroupingValueConversionOptions(dataSet, tableResult);
    Object[] groupingAttributeValues = dataSet.getAttributeValueDataSeriesList().getGroupingAttributeValues();
    String format = getDataSetMap().getXAxisSettings().getDateFormat();
    boolean discreteNumericOrDateUrbild = isDiscreteNumericOrDateUrbild(dataSet, tableResult);

    return DataSourceFactory.createGroupedDataSource(
        table,
        groupingAttributeValues,
        groupingColumnIndex,
        urbildColumnIndex,
        discreteNumericOrDateUrbild,
        format,
        valueConversionOptions);
  }

  /**
   * Takes the same inputs as the combined grouped case, but the factory returns an array of
   * sources instead of a single one.
   */
  private DDataSource[] createGroupedSingleSeriesDataSources(DataSet dataSet, TableModel table, ITableResult tableResult) {
    int groupingColumnIndex = getGroupingColumnIndex(dataSet, tableResult);
    int urbildColumnIndex = getUrbildColumnIndex(tableResult, dataSet);
    ValueTableColumnOptions valueConversionOptions = getGroupingValueConversionOptions(dataSet, tableResult);
    Object[] groupingAttributeValues = dataSet.getAttributeValueDataSeriesList().getGroupingAttributeValues();
    String format = getDataSetMap().getXAxisSettings().getDateFormat();
    boolean discreteNumericOrDateUrbild = isDiscreteNumericOrDateUrbild(dataSet, tableResult);

    return DataSourceFactory.createGroupedSingleSeriesDataSources(
        table,
        groupingAttributeValues,
        groupingColumnIndex,
        urbildColumnIndex,
        discreteNumericOrDateUrbild,
        format,
        valueConversionOptions);
  }

  /**
   * Combines not-null checks on the columns this converter relies on. For example, a grouped data
   * set with a named urbild and only an interval start name gets three checks: grouping, urbild
   * and interval start.
   */
  @Override
  protected ITableRowValidator createTableRowValidator(final DataSet dataSet, final ITableResult tableResult) {
    final CompositeTableRowValidator validator = new CompositeTableRowValidator();
    // The grouping column is only checked when the data set groups, because only then is it read.
    if (dataSet.isGrouping()) {
      validator.add(new ColumnTableRowValidator(getGroupingColumnIndex(dataSet, tableResult),
          new IsNotNullValueValidator()));
    }
    dataSet.getUrbildAttribute().accept(new IUrbildAttributeVisitor() {
      @Override
      public void visit(AbstractAutomaticUrbildAttribute attribute) {
        // nothing to do
      }

      @Override
      public void visit(NamedUrbildAttribute attribute) {
        validator.add(new ColumnTableRowValidator(getUrbildColumnIndex(tableResult, dataSet), new IsNotNullValueValidator()));
      }
    });
    // Each interval column is checked on its own whenever its name is set, independent of the
    // other.
    if (dataSet.getIntervalStartAttributeName() != null) {
      validator.add(new ColumnTableRowValidator(BasicTableResultTemplateModel.getTableColumnIndex(tableResult,
          dataSet.getIntervalStartAttributeName()), new IsNotNullValueValidator()));
    }
    if (dataSet.getIntervalEndAttributeName() != null) {
      validator.add(new ColumnTableRowValidator(BasicTableResultTemplateModel.getTableColumnIndex(tableResult,
          dataSet.getIntervalEndAttributeName()), new IsNotNullValueValidator()));
    }
    return validator;
  }

  /**
   * Shared by the validator and the grouped factory calls so that both resolve the same grouping
   * column.
   */
  private int getGroupingColumnIndex(DataSet dataSet, ITableResult tableResult) {
    return BasicTableResultTemplateModel.getTableColumnIndex(tableResult, dataSet.getAttributeValueDataSeriesList()
        .getGroupingAttributeName());
  }

}
