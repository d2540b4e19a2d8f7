/*
 * Turns a map chart template and a table model into chart data series groups placed at geographic
 * coordinates. createDataSeriesGroups uses a visitor on the data set's urbild attribute to choose
 * one of two layouts. The first is a single data source over the whole table that reads each row's
 * position from the east and north columns. The second is one data source per distinct coordinate,
 * built on a row-filtered view of the table, with either plain or grouped series. When
 * area-proportional pies are enabled, every source gets the largest row sum across all sources as
 * a shared reference value. Column indices are looked up by attribute name in the root table
 * result on every call.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import de.gallanix.cadenza.core.data.table.RowDivisionTableModelWrapper;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DHoleValueDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.converter.AbstractChartTemplateConverter;
import de.gallanix.cadenza.visualizer.chart.generation.converter.AxesPool;
import de.gallanix.cadenza.visualizer.chart.generation.converter.IChartFactory;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.AbstractDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.DataSourceFactory;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.TableColumnsDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.ValueTableColumnOptions;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference.FixedGeoReference;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference.TableModelGeoReference;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AbstractAutomaticUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.lib.collection.IntVector;
import de.gallanix.lib.tools.valuevalidator.ColumnTableRowValidator;
import de.gallanix.lib.tools.valuevalidator.CompositeTableRowValidator;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;
import de.gallanix.lib.tools.valuevalidator.IsNotNullValueValidator;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.ObjectUtilities;

public class MapChartTemplateConverter extends AbstractChartTemplateConverter implements IChartFactory {

  public MapChartTemplateConverter(SimpleChartGenerationModel model) {
    super(model);
  }

  @Override
  protected void applyAdditionalOptions(DChart dChart, TableModel tableModel) {
    // Point and line visibility always apply; the location titles below need both the flag and a
    // named description attribute.
    MapChartOptions mapChartOptions = getModel().getTemplate().getChartOptions().getMapChartOptions();
    dChart.getLocations().showCoordinatePoint(mapChartOptions.isGeoReferencePointVisible());
    dChart.getLocations().showCoordinateLine(mapChartOptions.isGeoReferenceLineVisible());

    if (mapChartOptions.isGeoLocationAsTitlesVisible()
        && getModel().getTemplate().getGeoData().getDescriptionAttributeName() != null) {
      // Each extracted location becomes one titled chart location, with its description text taken
      // from the description column.
      GeoLocation[] geoLocations = GeoLocationExtractor.extractGeoCoordinates(
          tableModel,
          getEastColumnIndex(),
          getNorthColumnIndex(),
          getDescriptionColumnIndex());
      for (int j = 0; j < geoLocations.length; j++) {
        DMapChartProperties properties = new DMapChartProperties();
        properties.getHeaderProperties().setText(geoLocations[j].getDescription());
        dChart.getLocations().addLocation(geoLocations[j].getCoordinate(), properties);
      }
    }
  }

  @Override
  protected DDataSeriesGroup[] createDataSeriesGroups(
      final DataSet dataSet,
      final TableModel tableModel,
      ITableResult result,
      AxesPool axesPool) {
    final GeoData geoData = getModel().getTemplate().getGeoData();
    final String descriptionAttributeName = geoData.getDescriptionAttributeName();

    final IUrbildAttribute urbildAttribute = dataSet.getUrbildAttribute();
    // This local visitor captures dataSet, tableModel and the description name, and leaves its
    // result in the dataSources field. A named attribute other than the description attribute goes
    // to the per-coordinate path. So does any named attribute when no description attribute is
    // set, because equals(null) is false. The description attribute itself and automatic
    // attributes go to createNoUrbildDataSources.
    class DataSourceUrbildAttributeVisitor implements IUrbildAttributeVisitor {
      AbstractDataSource[] dataSources;

      @Override
      public void visit(NamedUrbildAttribute object) {
        if (!object.getAttributeName().equals(descriptionAttributeName)) {
          dataSources = create3dimensionalDataSources(dataSet, tableModel);
        }
        else {
          dataSources = createNoUrbildDataSources(dataSet, tableModel);
        }
      }

      @Override
      public void visit(AbstractAutomaticUrbildAttribute object) {
        dataSources = createNoUrbildDataSources(dataSet, tableModel);
      }
    }

    DataSourceUrbildAttributeVisitor visitor = new DataSourceUrbildAttributeVisitor();
    urbildAttribute.accept(visitor);
    AbstractDataSource[] dataSources = visitor.dataSources;

    // For example, with one source whose rows sum to 3 and 5 and another whose only row sums to 9,
    // every source gets 9 as its constant reference value.
    if (getModel().getTemplate().getChartOptions().getMapChartOptions().isAreaProportionalPie()) {
      double maxRowSum = getMaxRowSum(dataSources);
      for (int i = 0; i < dataSources.length; i++) {
        dataSources[i].setConstantReferenceValue(maxRowSum);
      }
    }

    // Each source becomes exactly one group, and all groups share the pool's x and y axes and the
    // data set's chart type.
    DDataSeriesGroup[] dataSeriesGroups = new DDataSeriesGroup[dataSources.length];
    for (int i = 0; i < dataSources.length; i++) {
      DDataSeriesGroup seriesGroup = new DDataSeriesGroup(dataSources[i]);
      seriesGroup.setXAxis(axesPool.getXAxis());
      seriesGroup.setYAxis(axesPool.getYAxis());
      seriesGroup.setChartType(dataSet.getChartType());
      dataSeriesGroups[i] = seriesGroup;

    }
    return dataSeriesGroups;
  }

  /**
   * Grouping data sets are still split per coordinate, while non-grouping ones get a single
   * whole-table source.
   */
  private AbstractDataSource[] createNoUrbildDataSources(DataSet dataSet, TableModel tableModel) {
    AbstractDataSource[] sources;
    if (dataSet.isGrouping()) {
      sources = create3dimensionalDataSources(dataSet, tableModel);
    }
    else {
      sources = create2dimensionalNonGroupingDataSources(dataSet, tableModel);
    }
    return sources;
  }

  /**
   * Builds exactly one data source over the full table. Its georeference reads coordinates row by
   * row, unlike the per-coordinate path, which fixes one coordinate per source.
   */
  private AbstractDataSource[] create2dimensionalNonGroupingDataSources(DataSet dataSet, TableModel tableModel) {
    final ITableResult tableResult = getModel().getTableResultMap().getRootResult();
    final GeoData geoData = getModel().getTemplate().getGeoData();
    final String descriptionAttributeName = geoData.getDescriptionAttributeName();

    final IUrbildAttribute urbildAttribute = dataSet.getUrbildAttribute();

    final int xGeoDimensionColumnIndex = getEastColumnIndex();
    final int yGeoDimensionColumnIndex = getNorthColumnIndex();

    final int[] yColumnIndices = getBildColumnIndices(dataSet, tableResult);
    final String[] bildColumnNames = getBildColumnNames(dataSet);

    // An automatic attribute uses the row index provider for x when no description attribute
    // exists, and the description column otherwise. A named attribute is accepted only if it is
    // the description attribute. Given how createDataSeriesGroups routes, a named attribute
    // arrives here only in that case.
    class DataSourceUrbildAttributeVisitor implements IUrbildAttributeVisitor {
      AbstractDataSource dataSource;

      @Override
      public void visit(AbstractAutomaticUrbildAttribute object) {
        if (descriptionAttributeName == null) {
          dataSource =
              new TableColumnsDataSource(tableModel, yColumnIndices, bildColumnNames, object.getRowIndexValueProvider());
        }
        else {
          dataSource = createDescriptionDataSource(
              dataSet,
              tableModel,
              tableResult,
              descriptionAttributeName,
              yColumnIndices,
              bildColumnNames);
        }
      }

      @Override
      public void visit(NamedUrbildAttribute object) {
        final String attributeName = object.getAttributeName();
        if (descriptionAttributeName != null && descriptionAttributeName.equals(attributeName)) {
          dataSource = createDescriptionDataSource(
              dataSet,
              tableModel,
              tableResult,
              descriptionAttributeName,
              yColumnIndices,
              bildColumnNames);
        }
        else {
          throw new IllegalStateException();
        }
      }
    }

    DataSourceUrbildAttributeVisitor visitor = new DataSourceUrbildAttributeVisitor();
    urbildAttribute.accept(visitor);
    AbstractDataSource dataSource = visitor.dataSource;

    // The east and north indices are resolved before the visitor runs and are passed to
    // TableModelGeoReference, which receives the table and both column indices.
    dataSource.setGeoReference(new TableModelGeoReference(tableModel, xGeoDimensionColumnIndex, yGeoDimensionColumnIndex));
    return new AbstractDataSource[] { dataSource };
  }

  /**
   * Uses the description column as the x column. The discrete flag and the date format come from
   * the data set and the x-axis settings, and the final factory argument is passed as null.
   */
  private AbstractDataSource createDescriptionDataSource(
      DataSet dataSet,
      TableModel tableModel,
      ITableResult tableResult,
      String descriptionAttributeName,
      int[] yColumnIndices,
      String[] bildColumnNames) {
    int xColumnIndex = new TableResultHelper(tableResult).getColumnIndexByName(descriptionAttributeName);
    final String dateFormat = getDataSetMap().getXAxisSettings().getDateFormat();
    boolean xAxisDiscrete = isDiscreteNumericOrDateUrbild(dataSet, tableResult);

    return DataSourceFactory.createDataSource(
        tableModel,
        xColumnIndex,
        xAxisDiscrete,
        dateFormat,
        yColumnIndices,
        bildColumnNames,
        null);
  }

  /**
   * Groups row indices by coordinate. For example, rows 0 and 2 at coordinate A and row 1 at B
   * give {A: [0, 2], B: [1]}. The map is keyed by DGeoCoordinate, so matching relies on that
   * class's equals and hashCode.
   */
  private AbstractDataSource[] create3dimensionalDataSources(final DataSet dataSet, final TableModel tableModel) {
    int xGeoDimensionColumnIndex = getEastColumnIndex();
    int yGeoDimensionColumnIndex = getNorthColumnIndex();
    // no description column is read here
    int descriptionColumnIndex = -1;

    GeoLocation[] geoLocations = GeoLocationExtractor.extractGeoCoordinates(
        tableModel,
        xGeoDimensionColumnIndex,
        yGeoDimensionColumnIndex,
        descriptionColumnIndex);

    Map rowIndexListByGeoLocation = new HashMap();

    for (int i = 0; i < tableModel.getRowCount(); i++) {

      GeoLocation geoLocation = GeoLocationExtractor.getGeoCoordinate(
          tableModel,
          i,
          xGeoDimensionColumnIndex,
          yGeoDimensionColumnIndex,
          descriptionColumnIndex);

      // Rows without a coordinate are left out of every list.
      if (geoLocation != null) {
        DGeoCoordinate coordinate = geoLocation.getCoordinate();
        if (!rowIndexListByGeoLocation.containsKey(coordinate)) {
          rowIndexListByGeoLocation.put(coordinate, new IntVector());
        }
        IntVector rowIndexList = (IntVector) rowIndexListByGeoLocation.get(coordinate);
        rowIndexList.add(i);
      }
    }

    // Both callees look up each entry of geoLocations in this map and use the list without a null
    // check, so every extracted location needs at least one row here.
    AbstractDataSource[] dataSources;
    if (dataSet.isGrouping()) {
      dataSources =
          create3dimensionalGroupingDataSource(dataSet, tableModel, geoLocations, rowIndexListByGeoLocation);
    }
    else {
      dataSources =
          create3dimensionalNonGroupingDataSource(dataSet, tableModel, geoLocations, rowIndexListByGeoLocation);
    }
    return dataSources;
  }

  /**
   * Produces one source per extracted location, in the order of geoLocations. Each source holds
   * only the rows at that coordinate, and its x values come from the urbild attribute column.
   */
  private AbstractDataSource[] create3dimensionalNonGroupingDataSource(
      DataSet dataSet,
      TableModel tableModel,
      GeoLocation[] geoLocations,
      Map rowIndexListByGeoLocation) {

    final ITableResult tableResult = getModel().getTableResultMap().getRootResult();
    final AbstractDataSource[] dataSources = new AbstractDataSource[geoLocations.length];

    final String[] bildColumnNames = getBildColumnNames(dataSet);

    // The cast needs a named attribute. On the routes from createDataSeriesGroups, a non-grouping
    // data set reaches this method only through a named attribute that is not the description
    // attribute.
    final NamedUrbildAttribute urbildAttribute = (NamedUrbildAttribute) dataSet.getUrbildAttribute();
    final int xColumnIndex = new TableResultHelper(tableResult).getColumnIndexByName(urbildAttribute.getAttributeName());
    int geoDescriptionColumnIndex = getDescriptionColumnIndex();

    int[] yColumnIndices = getBildColumnIndices(dataSet, tableResult);

    for (int i = 0; i < dataSources.length; i++) {
      DGeoCoordinate geoCoordinate = geoLocations[i].getCoordinate();

      IntVector rowIndexList = (IntVector) rowIndexListByGeoLocation.get(geoCoordinate);
      int[] rowIndices = rowIndexList.toArray();
      // The wrapper exposes only this coordinate's rows, and the same column indices used for the
      // full table are passed to it.
      TableModel rowDivisionTableModel = new RowDivisionTableModelWrapper(tableModel, rowIndices);

      final String dateFormat = getDataSetMap().getXAxisSettings().getDateFormat();
      boolean xAxisDiscrete = isDiscreteNumericOrDateUrbild(dataSet, tableResult);

      final AbstractDataSource dataSource =
          DataSourceFactory.createDataSource(
              rowDivisionTableModel,
              xColumnIndex,
              xAxisDiscrete,
              dateFormat,
              yColumnIndices,
              bildColumnNames,
              null);
      dataSource.setGeoReference(new FixedGeoReference(geoCoordinate));
      // Without a description column, sources are numbered from 1, so the third location is
      // described as "3". Otherwise the description is the value in the first row of the subset,
      // which exists because each location has at least one row.
      if (geoDescriptionColumnIndex == -1) {
        dataSource.setDescription(String.valueOf(i + 1));
      }
      else {
        Object descriptionValue = rowDivisionTableModel.getValueAt(0, geoDescriptionColumnIndex);
        dataSource.setDescription(ObjectUtilities.toString(descriptionValue));
      }
      dataSources[i] = dataSource;
    }
    return dataSources;
  }

  /**
   * Like the non-grouping variant, this builds one source per location on a row-filtered view.
   * Here each source splits the value column by the grouping column into the given grouping
   * values.
   */
  private AbstractDataSource[] create3dimensionalGroupingDataSource(
      final DataSet dataSet,
      final TableModel tableModel,
      final GeoLocation[] geoLocations,
      Map rowIndexListByGeoLocation) {

    final AbstractDataSource[] dataSources = new AbstractDataSource[geoLocations.length];

    final TableResultHelper tableResultHelper =
        new TableResultHelper(getModel().getTableResultMap().getRootResult());

    final IUrbildAttribute echAttribute = dataSet.getUrbildAttribute();
    final int xColumnIndex;
    // -1 stands for no x column. On that path the automatic-attribute branch below is taken, and
    // it uses the row index provider instead of xColumnIndex.
    if (echAttribute instanceof NamedUrbildAttribute) {
      NamedUrbildAttribute namedAttribute = (NamedUrbildAttribute) echAttribute;
      xColumnIndex = tableResultHelper.getColumnIndexByName(namedAttribute.getAttributeName());
    }
    else {
      xColumnIndex = -1;
    }

    int geoDescriptionColumnIndex = getDescriptionColumnIndex();

    // The value attribute supplies the single y column. The grouping attribute supplies the column
    // whose values select the series, and the grouping values array fixes which series exist.
    final AttributeValueDataSeriesList attributeValueDataSetList = dataSet.getAttributeValueDataSeriesList();
    final int yColumnIndex = tableResultHelper.getColumnIndexByName(attributeValueDataSetList.getValueAttributeName());
    final ValueTableColumnOptions valueTableColumnOptions = new ValueTableColumnOptions(yColumnIndex);

    final int groupingColumnIndex =
        tableResultHelper.getColumnIndexByName(attributeValueDataSetList.getGroupingAttributeName());
    final Object[] groupingAttributeValues = attributeValueDataSetList.getGroupingAttributeValues();

    for (int i = 0; i < dataSources.length; i++) {
      DGeoCoordinate geoCoordinate = geoLocations[i].getCoordinate();

      IntVector rowIndexList = (IntVector) rowIndexListByGeoLocation.get(geoCoordinate);
      int[] rowIndices = rowIndexList.toArray();
      TableModel rowDivisionTableModel = new RowDivisionTableModelWrapper(tableModel, rowIndices);

      // A new visitor is declared for each location so that it captures that location's
      // rowDivisionTableModel.
      class DataSourceUrbildAttributeVisitor implements IUrbildAttributeVisitor {
        AbstractDataSource dataSource;

        @Override
        public void visit(NamedUrbildAttribute object) {
          final String format = getDataSetMap().getXAxisSettings().getDateFormat();
          // The named branch also passes the numeric-as-discrete flag and the date format, which
          // the automatic branch does not.
          dataSource =
              DataSourceFactory.createGroupedDataSource(
                  rowDivisionTableModel,
                  groupingAttributeValues,
                  groupingColumnIndex,
                  xColumnIndex,
                  dataSet.isNumericAsDiscrete(),
                  format,
                  valueTableColumnOptions);
        }

        @Override
        public void visit(AbstractAutomaticUrbildAttribute object) {
          dataSource =
              DataSourceFactory.createGroupedDataSource(
                  rowDivisionTableModel,
                  groupingAttributeValues,
                  groupingColumnIndex,
                  valueTableColumnOptions,
                  object.getRowIndexValueProvider());
        }

      }

      DataSourceUrbildAttributeVisitor visitor = new DataSourceUrbildAttributeVisitor();
      echAttribute.accept(visitor);
      final AbstractDataSource dataSource = visitor.dataSource;

      dataSource.setGeoReference(new FixedGeoReference(geoCoordinate));
      // Descriptions follow the same rule as the non-grouping variant: a 1-based number, or the
      // first row's description value.
      if (geoDescriptionColumnIndex == -1) {
        dataSource.setDescription(String.valueOf(i + 1));
      }
      else {
        Object descriptionValue = rowDivisionTableModel.getValueAt(0, geoDescriptionColumnIndex);
        dataSource.setDescription(ObjectUtilities.toString(descriptionValue));
      }
      dataSources[i] = dataSource;
    }

    return dataSources;
  }

  /**
   * Starts at NaN so that the first sum is taken as it is, and a later NaN sum never replaces a
   * number because the comparison is false. An empty array yields NaN.
   */
  private static double getMaxRowSum(DDataSource[] dataSources) {
    double maxRowSum = Double.NaN;
    for (int i = 0; i < dataSources.length; i++) {
      double sum = getMaxRowSum(dataSources[i]);
      if (Double.isNaN(maxRowSum) || sum > maxRowSum) {
        maxRowSum = sum;
      }
    }
    return maxRowSum;
  }

  /**
   * Takes the largest row sum in one source. A source with no rows yields NaN.
   */
  private static double getMaxRowSum(DDataSource dataSource) {
    double maxRowSum = Double.NaN;
    for (int row = 0; row < dataSource.getDataRowCount(); row++) {
      double sum = getRowSum(dataSource, row);
      if (Double.isNaN(maxRowSum) || sum > maxRowSum) {
        maxRowSum = sum;
      }
    }
    return maxRowSum;
  }

  /**
   * Adds up every value in a row that does not equal the source's hole value. For example, 2,
   * hole, 5 gives 7, and a row of only holes gives NaN. The cast requires every source passed in
   * to be a DHoleValueDataSource.
   */
  private static double getRowSum(DDataSource dataSource, int row) {
    double sum = Double.NaN;
    for (int col = 0; col < dataSource.getDataColumnCount(); col++) {
      double value = dataSource.getDataValueAt(row, col);
      if (!ObjectUtilities.equals(value, ((DHoleValueDataSource) dataSource).getHoleValue())) {
        if (Double.isNaN(sum)) {
          sum = value;
        }
        else {
          sum += value;
        }
      }

    }
    return sum;
  }

  /**
   * Rows missing an east or a north value fail validation. The data set and the table result are
   * not consulted.
   */
  @Override
  protected ITableRowValidator createTableRowValidator(DataSet dataSet, ITableResult tableResult) {
    CompositeTableRowValidator compositeTableRowValidator = new CompositeTableRowValidator();
    compositeTableRowValidator.add(new ColumnTableRowValidator(getEastColumnIndex(), new IsNotNullValueValidator()));
    compositeTableRowValidator.add(new ColumnTableRowValidator(getNorthColumnIndex(), new IsNotNullValueValidator()));
    return compositeTableRowValidator;
  }

  /**
   * Each call builds a new TableResultHelper on the root result and looks up the north attribute
   * name.
   */
  private int getNorthColumnIndex() {
    return new TableResultHelper(getModel().getTableResultMap().getRootResult()).getColumnIndexByName(getModel()
        .getTemplate()
        .getGeoData()
        .getNorthAttributeName());
  }

  private int getEastColumnIndex() {
    return new TableResultHelper(getModel().getTableResultMap().getRootResult()).getColumnIndexByName(getModel()
        .getTemplate()
        .getGeoData()
        .getEastAttributeName());
  }

  /**
   * Returns -1 when the template names no description attribute. The per-coordinate builders take
   * -1 to mean that locations are numbered instead of described.
   */
  private int getDescriptionColumnIndex() {
    String name = getModel().getTemplate().getGeoData().getDescriptionAttributeName();

    if (name == null) {
      return -1;
    }
    return new TableResultHelper(getModel().getTableResultMap().getRootResult()).getColumnIndexByName(name);
  }
}
