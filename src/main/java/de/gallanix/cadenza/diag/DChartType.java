/*
 * Defines a closed set of chart types as anonymous subclasses held in public constants, each
 * describing how one kind of chart is built and drawn. Every constant's constructor appends it to
 * the static ALL list, so getAll, getByIndex and getByDescription search the constants in
 * declaration order. A type carries a series group size, a pair of icon names, a properties
 * mapping and a few behaviour flags. It also acts as a factory for its properties object and for
 * the unsliced, orthogonal and diagonal slice mappings. Callers branch on a type either through
 * the accept visitor or through the boolean flags.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.properties.BarChartPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.ColumnChartPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.DefaultChartTypePropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.IChartTypePropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.RectangleChartPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.ReferenceValueChartPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.StackedAreaPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.StackedBarPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.properties.StackedColumnPropertiesMapping;
import de.gallanix.cadenza.diag.mapping.structure.DefaultDiagonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.DefaultOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.DefaultUnslicedMapping;
import de.gallanix.cadenza.diag.mapping.structure.IDiagonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.IOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.IUnslicedMapping;
import de.gallanix.cadenza.diag.mapping.structure.RectangleOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.ReferenceValueDiagonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.ReferenceValueOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.ReferenceValueUnslicedMapping;
import de.gallanix.cadenza.diag.mapping.structure.StairCaseDiagonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.StairCaseOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.StairCaseUnslicedMapping;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

/**
 * Abstract so that each constant must supply accept, isSeriesSymbolRendered and
 * isLineWidthRendered; with every constructor private, new chart types can only be added as
 * constants inside this class.
 */
public abstract class DChartType extends DAttribute {
  // Must be initialized before the chart type constants, whose constructors register themselves here.
  private static final List ALL = new ArrayList();

  /**
   * Passes null as icon name and 1 as group size through the int overload, so it has no percent
   * icon and is not stacked. Only the orthogonal slice mapping is replaced; unsliced and diagonal
   * charts fall back to the default mappings built with this type.
   */
  public static final DChartType RECTANGLE = new DChartType(15, 1, "RectangleChart", null, 1, "visualizer.rectangleType", new RectangleChartPropertiesMapping()) {

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitRectangleChart(this);
    }

    @Override
    public IOrthogonalSliceMapping createOrthogonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new RectangleOrthogonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public boolean isInverted() {
      return true;
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  /**
   * Matches RECTANGLE in every overridden behaviour and even in its display name key; only its
   * index, its description and its visitor callback tell the two apart, so code that must treat
   * them differently has to go through accept or an identity check.
   */
  public static final DChartType DEGENERATED_RECTANGLE = new DChartType(17, 1, "DegeneratedRectangleChart", null, 1, "visualizer.rectangleType", new RectangleChartPropertiesMapping()) {

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitDegeneratedRectangleChart(this);
    }

    @Override
    public IOrthogonalSliceMapping createOrthogonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new RectangleOrthogonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public boolean isInverted() {
      return true;
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  /**
   * Built by the no-argument constructor with index -1 and description "NoChart". It is also what
   * getByDescription returns when no registered description matches. Its icon name is empty rather
   * than null, and it keeps the base mappings and properties.
   */
  public static final DChartType NO_CHART = new DChartType() {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitNone(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };
  /**
   * Column, bar and reference value charts share group size 1 and the same sitraka type value, so
   * getSitrakaType alone cannot tell them apart; each supplies its own properties subclass and
   * properties mapping.
   */
  public static final DChartType COLUMN_CHART = new DChartType(0, 9, "ColumnChart", "type_column", "visualizer.columnChartType",
      new ColumnChartPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DColumnChartProperties();
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitColumnChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * Uses the String overload with a second icon name, which is what makes isStacked true here;
   * getIcon(true) then loads that percent icon.
   */
  public static final DChartType STACKED_COLUMN_CHART = new DChartType(1, 10, "StackedColumnChart", "type_stackedcolumn",
      "type_stackedcolumn100", "visualizer.stackedColumnChartType", new StackedColumnPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DStackedColumnChartProperties();
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitStackedColumnChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * Plot and vertical plot share index-independent settings such as sitraka type 0, and differ
   * only in isInverted and their visitor callback; both render series symbols and line widths.
   */
  public static final DChartType PLOT_CHART = new DChartType(2, 0, "PlotChart", "type_plot", "visualizer.plotChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitPlotChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  public static final DChartType VERTICAL_PLOT_CHART = new DChartType(16, 0, "VerticalPlotChart", "type_verticalplot", "visualizer.verticalPlotChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitVerticalPlotChart(this);
    }

    @Override
    public boolean isInverted() {
      return true;
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  public static final DChartType SCATTERPLOT_CHART = new DChartType(3, 1, "ScatterPlotChart", "type_scatterplot",
      "visualizer.scatteredPlotChartType", new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitScatterPlotChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  public static final DChartType BAR_CHART = new DChartType(4, 9, "BarChart", "type_bar", "visualizer.barChartType", new BarChartPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DBarChartProperties();
    }

    @Override
    public boolean isInverted() {
      return true;
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitBarChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * PIE_CHART and RADAR_CHART are the only types whose isCartesianAxis returns false.
   */
  public static final DChartType PIE_CHART = new DChartType(6, 11, "PieChart", "type_pie", "visualizer.pieChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitPieChart(this);
    }

    @Override
    public boolean isCartesianAxis() {
      return false;
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  public static final DChartType STACKED_BAR_CHART = new DChartType(5, 10, "StackedBarChart", "type_stackedbar", "type_stackedbar100",
      "visualizer.stackedBarChartType", new StackedBarPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DStackedBarChartProperties();
    }

    @Override
    public boolean isInverted() {
      return true;
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitStackedBarChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * Supplies its own properties subclass but keeps the default properties mapping, unlike the
   * stacked area type below.
   */
  public static final DChartType AREA_CHART = new DChartType(8, 8, "AreaChart", "type_area", "visualizer.areaChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DAreaChartProperties();
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitAreaChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  public static final DChartType STACKED_AREA_CHART = new DChartType(9, 12, "StackedAreaChart", "type_stackedarea", "type_stackedarea100",
      "visualizer.stackedAreaChartType", new StackedAreaPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DStackedAreaChartProperties();
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitStackedAreaChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * Passes 2 as group size, so series are assigned in pairs: ensureCorrectNumberOfSeries accepts
   * 2, 4 or 6 series and rejects 3, and isApplyableTo refuses a group of 5.
   */
  public static final DChartType HILO_CHART = new DChartType(10, 5, "HiLoChart", "type_hilo", 2, "visualizer.hiLoChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitHiLoChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  /**
   * Needs groups of four series, as CANDLE_CHART does; for example 8 series form two groups of
   * four, while 6 fail the modulo check with a remainder of 2.
   */
  public static final DChartType HILO_OPENCLOSE_CHART = new DChartType(11, 6, "HiLoOpenCloseChart", "type_hiloopenclose", 4,
      "visualizer.hiLoOpenCloseChartType", new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitHiLoOpenCloseChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  public static final DChartType CANDLE_CHART = new DChartType(12, 7, "CandleChart", "type_candle", 4, "visualizer.candleChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitCandleChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  public static final DChartType RADAR_CHART = new DChartType(13, 3, "RadarChart", "type_radar", "visualizer.radarChartType",
      new DefaultChartTypePropertiesMapping()) {
    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitRadarChart(this);
    }

    @Override
    public boolean isCartesianAxis() {
      return false;
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  /**
   * Replaces all three structure mappings with reference value ones, and isApplyableTo accepts it
   * only when the group's data source is a DReferenceValueDataSource.
   */
  public static final DChartType REFERENCE_VALUE_CHART = new DChartType(14, 9, "ReferenceValueChart", "type_reference",
      "visualizer.referenceValueChartType", new ReferenceValueChartPropertiesMapping()) {
    @Override
    public DChartTypeProperties createPropertiesInstance() {
      return new DReferenceValueChartProperties();
    }

    @Override
    public IUnslicedMapping createUnslicedMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new ReferenceValueUnslicedMapping(chartDataView, group, properties);
    }

    @Override
    public IOrthogonalSliceMapping createOrthogonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new ReferenceValueOrthogonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public IDiagonalSliceMapping createDiagonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new ReferenceValueDiagonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitReferenceValueChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return false;
    }

    @Override
    public boolean isLineWidthRendered() {
      return false;
    }
  };

  /**
   * Like REFERENCE_VALUE_CHART it replaces every structure mapping, and isApplyableTo restricts it
   * to groups whose data source is a DIntervalDataSource.
   */
  public static final DChartType STAIR_CASE_CHART = new DChartType(7, 1, "StairCaseChart", "type_staircase",
      "visualizer.stairCaseChartType", new DefaultChartTypePropertiesMapping()) {

    @Override
    public IUnslicedMapping createUnslicedMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new StairCaseUnslicedMapping(chartDataView, group, properties);
    }

    @Override
    public IOrthogonalSliceMapping createOrthogonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new StairCaseOrthogonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public IDiagonalSliceMapping createDiagonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
      return new StairCaseDiagonalSliceMapping(chartDataView, group, properties);
    }

    @Override
    public void accept(IChartTypeVisitor visitor) {
      visitor.visitStairCaseChart(this);
    }

    @Override
    public boolean isSeriesSymbolRendered() {
      return true;
    }

    @Override
    public boolean isLineWidthRendered() {
      return true;
    }
  };

  /**
   * Scans the registered types in declaration order and returns the first whose getIndex matches.
   * Unlike getByDescription there is no fallback: an unknown index throws
   * IllegalArgumentException, so callers reading stored indices must expect it. The indices passed
   * by the shown constants run from -1 to 17 with no repeats.
   */
  public static DChartType getByIndex(int index) {
    Iterator chartTypes = ALL.iterator();
    while (chartTypes.hasNext()) {
      DChartType chartType = (DChartType) chartTypes.next();
      if (chartType.getIndex() == index) {
        return chartType;
      }
    }
    throw new IllegalArgumentException("No ChartType for index " + index + " available.");
  }

  /**
   * Size of one series group: 2 for HILO_CHART, 4 for HILO_OPENCLOSE_CHART and CANDLE_CHART, 1 for
   * every other constant. It is never 0 for the shown constants, so the modulo checks cannot
   * divide by zero.
   */
  private int numberOfSeriesNeeded;
  /**
   * Shared by several types (1 for both rectangle types, scatter plot and stair case) and -1 for
   * NO_CHART, so it does not identify a type.
   */
  private int sitrakaType;
  private String iconName;
  /**
   * Set only by the String overload of the constructor; whether it is non-null is what isStacked
   * tests.
   */
  private String percentIconName;
  /**
   * Lazily loaded caches for the normal and the 100 percent icon, filled by getIcon on first
   * request.
   */
  private Icon icon;
  private Icon icon100Percent;
  /**
   * Fixed at construction; each constant passes a fresh mapping instance, so no two types share
   * one.
   */
  private final IChartTypePropertiesMapping propertiesMapping;

  /**
   * Used only by NO_CHART; it routes through the six-argument constructor, which in turn sets the
   * group size to 1.
   */
  private DChartType() {
    this(-1, -1, "NoChart", "", "visualizer.noChartType", new DefaultChartTypePropertiesMapping());
  }

  /**
   * Forwards with a group size of 1 and leaves percentIconName null, so types built this way are
   * never stacked.
   */
  private DChartType(int index, int sitrakaType, String description, String iconName, String displayName, IChartTypePropertiesMapping propertiesMapping) {
    this(index, sitrakaType, description, iconName, 1, displayName, propertiesMapping);
  }

  /**
   * The two seven-argument constructors differ only in the type of the fifth parameter: a String
   * selects this one, an int selects the next. The percent icon name is assigned after delegation
   * because the delegated constructor has no parameter for it.
   */
  private DChartType(int index, int sitrakaType, String description, String iconName, String percentIconName, String displayName,
      IChartTypePropertiesMapping propertiesMapping) {
    this(index, sitrakaType, description, iconName, 1, displayName, propertiesMapping);
    this.percentIconName = percentIconName;
  }

  private DChartType(int index, int sitrakaType, String description, String iconName, int numberOfSeriesNeeded, String displayName,
      IChartTypePropertiesMapping propertiesMapping) {
    super(index, description, displayName);
    this.numberOfSeriesNeeded = numberOfSeriesNeeded;
    this.iconName = iconName;
    this.sitrakaType = sitrakaType;
    this.propertiesMapping = propertiesMapping;
    // Registers the new constant in ALL. Since every constant is created during static
    // initialization, the list is complete once the class is initialized, and lookups see
    // declaration order.
    ALL.add(this);
  }

  public int getSitrakaType() {
    return this.sitrakaType;
  }

  /**
   * Base properties for types without their own subclass; column, stacked column, bar, stacked
   * bar, area, stacked area and reference value charts override it.
   */
  public DChartTypeProperties createPropertiesInstance() {
    return new DChartTypeProperties();
  }

  /**
   * Rejects a count that is not a whole multiple of the group size. With CANDLE_CHART (size 4), 8
   * passes since 8 % 4 == 0, while 6 throws because 6 % 4 == 2; a count of 0 passes for every
   * shown type.
   */
  public void ensureCorrectNumberOfSeries(int numberOfSeries) throws IllegalChartTypeAssertionException {
    if (numberOfSeries % this.numberOfSeriesNeeded != 0) {
      throw new IllegalChartTypeAssertionException(numberOfSeries + " is illegal" + " number of series assigned to " + toString() + ". Assigned series number"
          + " must be dividable by " + this.numberOfSeriesNeeded + ".");
    }
  }

  public int getNumberOfSeriesNeeded() {
    return this.numberOfSeriesNeeded;
  }

  /**
   * Linear scan using exact, case-sensitive equals on the description; when nothing matches it
   * returns NO_CHART instead of throwing, so an unknown name quietly becomes no chart.
   */
  public static DChartType getByDescription(String description) {
    Iterator chartTypes = ALL.iterator();
    while (chartTypes.hasNext()) {
      DChartType chartType = (DChartType) chartTypes.next();
      if (chartType.getDescription().equals(description))
        return chartType;
    }
    return NO_CHART;
  }

  /**
   * Returns the percent name only when is100Percent is true; for types that are not stacked that
   * name is null.
   */
  public String getIconName(boolean is100Percent) {
    return is100Percent ? percentIconName : iconName;
  }

  /**
   * Builds the resource path as "type/<name>.gif", e.g. "type/type_stackedbar100.gif" for
   * STACKED_BAR_CHART with is100Percent true, and caches the loaded icon per variant. If loading
   * yields null the field stays null, so the next call tries again.
   */
  public Icon getIcon(boolean is100Percent) {
    if (is100Percent) {
      if (icon100Percent == null) {
        String imageName = "type/" + getIconName(is100Percent) + ".gif";
        icon100Percent = VisualizerChartResources.getInstance().getImageIcon(imageName);
      }
      return icon100Percent;
    }
    if (icon == null) {
      String imageName = "type/" + getIconName(is100Percent) + ".gif";
      icon = VisualizerChartResources.getInstance().getImageIcon(imageName);
    }
    return icon;
  }

  /**
   * True exactly for the three constants built with a percent icon name: stacked column, stacked
   * bar and stacked area.
   */
  public boolean isStacked() {
    return percentIconName != null;
  }

  /**
   * Overridden to true by RECTANGLE, DEGENERATED_RECTANGLE, VERTICAL_PLOT_CHART, BAR_CHART and
   * STACKED_BAR_CHART.
   */
  public boolean isInverted() {
    return false;
  }

  /**
   * Copies ALL into a new array in declaration order, which is not index order and starts with
   * RECTANGLE, DEGENERATED_RECTANGLE and NO_CHART; changing the returned array does not affect the
   * registry.
   */
  public static DChartType[] getAll() {
    return (DChartType[]) ALL.toArray(new DChartType[ALL.size()]);
  }

  /**
   * Combines the group size check with data source requirements for two types, compared by
   * identity with the constants. For example HILO_CHART with 3 series fails because 3 % 2 == 1,
   * and STAIR_CASE_CHART fails on a group whose data source is not a DIntervalDataSource even when
   * the count fits.
   */
  public boolean isApplyableTo(DDataSeriesGroup dataSeriesGroup) {
    if (dataSeriesGroup.getDataSeriesCount() % getNumberOfSeriesNeeded() != 0)
      return false;
    if ((this == STAIR_CASE_CHART) && (!(dataSeriesGroup.getDataManager().getDataSource() instanceof DIntervalDataSource)))
      return false;
    if ((this == REFERENCE_VALUE_CHART) && (!(dataSeriesGroup.getDataManager().getDataSource() instanceof DReferenceValueDataSource)))
      return false;
    return true;
  }

  /**
   * Double dispatch: each constant calls the visitor method matching its own type, and NO_CHART
   * calls visitNone.
   */
  public abstract void accept(IChartTypeVisitor visitor);

  public boolean isCartesianAxis() {
    return true;
  }

  /**
   * Default structure mappings receive this type so they can query it; only REFERENCE_VALUE_CHART
   * and STAIR_CASE_CHART override all three factories, and the rectangle types override only the
   * orthogonal one.
   */
  public IDiagonalSliceMapping createDiagonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
    return new DefaultDiagonalSliceMapping(chartDataView, group, properties, this);
  }

  public IOrthogonalSliceMapping createOrthogonalSliceMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
    return new DefaultOrthogonalSliceMapping(chartDataView, group, properties, this);
  }

  public IChartTypePropertiesMapping getPropertiesMapping() {
    return this.propertiesMapping;
  }

  public IUnslicedMapping createUnslicedMapping(DDataSeriesGroup group, WrappedChartDataView chartDataView, DChartTypeProperties properties) {
    return new DefaultUnslicedMapping(chartDataView, group, properties, this);
  }

  /**
   * Every constant must state whether series symbols and line widths are drawn; for example the
   * scatter plot draws symbols but not line widths, and the radar chart does the reverse.
   */
  public abstract boolean isSeriesSymbolRendered();

  public abstract boolean isLineWidthRendered();
}
