/*
 * Holds one data source's series for a chart and keeps two views of them, one per orthogonal
 * direction (columns and rows). Each view has its own x axis, chart types, labels and series list,
 * and both share one y axis. Data events from the data manager reach dataChanged, which
 * recalculates axes and series counts and then asks the parent chart to redraw. The batched flag
 * gates these redraws and starts true, so nothing is redrawn until a caller clears it. Most public
 * methods come in two forms: one takes a direction, the other uses the current
 * orthogonalDirection.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;
import de.gallanix.cadenza.diag.mapping.DataSeriesGroupMapping;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.util.ColorServer;
import de.gallanix.cadenza.diag.util.Utilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.util.Range;

public class DDataSeriesGroup 
  implements DDataListener, PropertyChangeListener {
  
  // public API - syntax sugar for orthogonal direction value
  
  public static final boolean COLUMN = false;
  /**
   * Boolean aliases for the two directions: COLUMN is false and ROW is true.
   */
  public static final boolean ROW = true;
  
  private static final Logger logger = Logging.getLogger(DDataSeriesGroup.class);

  private DChart parent;
  /**
   * Created with the group; the constructor registers this group as its listener, so data events
   * from it land in dataChanged.
   */
  private final DDataManager dataManager = new DDataManager();
  private DDataSeriesGroupProperties props;
  private DOrthogonalDirection orthogonalDirection;
  private final Direction columnDirection;
  private final Direction rowDirection;
  private DYAxis yaxis;
  /**
   * Starts true, so events raised while building the group or loading data cause no redraw and no
   * chartType property event until setBatched(false) is called.
   */
  private boolean batched = true;
  
  /**
   * Counts recorded at the end of the last recalculate; updateDateChange diffs against them to
   * decide how many series to add or drop. Both start at 0.
   */
  private int oldRowCount;
  private int oldColumnCount;
  
  private final DataSeriesGroupMapping mapping = new DataSeriesGroupMapping(this);
  private final ColorServer colorServer;
  
  public DDataSeriesGroup(DDataSource dataSource) {
    this(dataSource, VisualizerModule.getInstance().getDefaultColorServer());
  }
  
  public DDataSeriesGroup(DDataSource dataSource, ColorServer colorServer) {
    // The listener is added and both directions are built before the data source is set, so a data
    // event raised by setDataSource finds the directions in place.
    dataManager.addDataListener(this);
    props = new DDataSeriesGroupProperties();
    orthogonalDirection = DOrthogonalDirection.COLUMNS;
    columnDirection = new Direction(this, DOrthogonalDirection.COLUMNS);
    rowDirection = new Direction(this, DOrthogonalDirection.ROWS);
    dataManager.setDataSource(dataSource);
    
    this.colorServer = colorServer;
  }
  
  // Maps an annotation type code to the axis annotation method code
  protected static int getAnnotationMethod(int annotationType) {
    // Dates map to date annotation and numbers to value annotation; every other type code falls
    // back to label annotation.
    if (annotationType == DDataDomain.TYPE_DATE) {
      return DXAxis.ANNOTATION_DATES;
     } 
    else if (annotationType == DDataDomain.TYPE_NUMBER) {
      return DXAxis.ANNOTATION_VALUES;
    } 
    else {
      return DXAxis.ANNOTATION_LABELS;
    }
  } 
  
  public void setDataSourceAndGeoReference(DDataSource dataSource, DGeoReference ref) {
    // Batching is switched on so that data events raised by the two setter calls cause no redraw;
    // a single explicit update follows instead. Afterwards batched is left false, whatever it was
    // before the call.
    setBatched(true);
    getDataManager().setGeoReference(ref);
    getDataManager().setDataSource(dataSource);
    setBatched(false);
    // With no parent chart the group only updates its data and draws nothing.
    if (getParentChart() != null) {
      getParentChart().updateVisualization(this);
    }
  }
  
  public DataSeriesGroupMapping getMapping() {
    return mapping;
  }
  
  void setParentChart(DChart parent) {
    this.parent = parent;
  }
  
  public DChart getParentChart() {
    return parent;
  }
  
  public DDataManager getDataManager() {
    return dataManager;
  }
  
  public ColorServer getColorServer() {
    return colorServer;
  }

  private Direction getCurrentDirection() {
    return getDirection(orthogonalDirection);
  }
  
  private Direction getDirection(DOrthogonalDirection dir) {
    // Any value other than COLUMNS, including null, selects the row direction.
    return dir == DOrthogonalDirection.COLUMNS ? columnDirection : rowDirection;
  }
  
  public void setBatched(boolean batch) {
    batched = batch;
  }

  public void addChartLabel(DChartDataCoordLabel dl) {
    addChartLabel(dl, getOrthogonalDirection());
  }
 
  public void addChartLabel(DChartDataCoordLabel dl, DOrthogonalDirection dir) {
    logger.debug("Adding data coord label: " + dl);
    getDirection(dir).addChartLabel(dl);
    updateVisualization();
  }

  public DChartDataCoordLabel[] getDataCoordLabels(DOrthogonalDirection dir) {
    List localLabels = getDirection(dir).getLocalChartLabels();
    // Copies the direction's label list into a new typed array, so callers can iterate over it
    // while labels are being removed.
    return (DChartDataCoordLabel[]) localLabels.toArray(new DChartDataCoordLabel[localLabels.size()]);
  }
  
  public DChartDataCoordLabel[] getDataCoordLabels() {
    return getDataCoordLabels(getOrthogonalDirection());
  }

  public void removeDataCoordLabel(DChartDataCoordLabel dl) {
    logger.debug("Remove data coord label: " + dl);
    // Removal always acts on the current direction, even when the label was added for the other
    // one.
    getCurrentDirection().removeChartLabel(dl);
    updateVisualization();
  }
  
  /**
   * Removes every label first and redraws once at the end rather than once per label.
   */
  public void removeDataCoordLabels(DChartDataCoordLabel[] dl) {
    for (int i = 0; i < dl.length; i++) {
      logger.debug("Remove data coord label: " + dl[i]);
      getCurrentDirection().removeChartLabel(dl[i]);
    }
    updateVisualization();
  }

  public void removeDataCoordLabels() {
    // Works because getDataCoordLabels returns a fresh array, not the live list that
    // removeChartLabel changes.
    removeDataCoordLabels(getDataCoordLabels());
  }
  
  public void dataChanged(DDataEvent event) {
    logger.debug("Data changed event caught for type " + event.getEventType());
    // Selection events only repaint, and geo reference events only update the visualization; every
    // other event type recalculates the axes and series before updating.
    if (event.getEventType() == ChartDataSourceDataEventType.SELECTION) {
      if (!batched && parent != null
          && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
        parent.repaintVisualization();
      }
    } 
    else if (event.getEventType() == ChartDataSourceDataEventType.GEO_REFERENCE) {
      updateVisualization();
    }
    else {
      recalculate();
      updateVisualization();
    }
  }
  
  private void updateVisualization() {
    // A redraw needs all three conditions: batching off, a parent chart and an active
    // visualization type.
    if (!batched && parent != null
       && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      parent.updateVisualization(this);
     }
  }

  private void recalculate() {
    // When the column direction is ready, it is refreshed, and so is the row direction if it is
    // ready too. Otherwise the group falls back to columns, initializes that direction and creates
    // a new y axis that registers this group as its parent. The row direction is not touched in
    // that branch.
    boolean isColumnsInitialized = isOrthogonalDirectionInitialized(DOrthogonalDirection.COLUMNS);
    boolean isRowsInitialized = isOrthogonalDirectionInitialized(DOrthogonalDirection.ROWS);
    String message = isColumnsInitialized + " / " + isRowsInitialized;
    logger.debug("Recalculating chart. Columns / Rows initialized: " + message);

    if (isColumnsInitialized) {
      updateXAxisToDataChange(DOrthogonalDirection.COLUMNS);
      updateDateChange(DOrthogonalDirection.COLUMNS, oldColumnCount);
      if (isRowsInitialized) {
        updateXAxisToDataChange(DOrthogonalDirection.ROWS);
        updateDateChange(DOrthogonalDirection.ROWS, oldRowCount);
      }
    } 
    else {
      orthogonalDirection = DOrthogonalDirection.COLUMNS;
      columnDirection.initialize();
      yaxis = new DYAxis();
      yaxis.addParentGroup(this);
    }
    // Recorded only after the update, so the next recalculate compares against the counts that are
    // in place now.
    oldRowCount = dataManager.getDataRowCount();
    oldColumnCount = dataManager.getDataColumnCount();
  }

  /**
   * When the annotation method has changed, the axis is rebuilt and its earlier properties are
   * restored. When it has not changed, only the axis labels are refreshed.
   */
  private void updateXAxisToDataChange(DOrthogonalDirection orthDirection) {
    Direction direction = getDirection(orthDirection);
    int newAnnotationMethod = getDataManager().getAxisAnnotationMethod(orthDirection);
    if (axisMustBeRecalculated(direction.getXAxis(), newAnnotationMethod)) {
      // The properties are captured before reset so that settings survive the rebuild. The
      // annotation method in them is then overwritten only if it differs from the one the new axis
      // uses.
      DXAxisProperties props = direction.getXAxis().getXAxisProperties();
      direction.reset();
      direction.initAxis(newAnnotationMethod);
      if (props.getAnnotationMethod() != direction.getXAxis().getAnnotationMethod()) {
        props.resetAnnotationMethod();
        props.setAnnotationMethod(direction.getXAxis().getAnnotationMethod());
      }
      direction.getXAxis().setProperties(props);
    }
    else {
      direction.removeOldAxisLabels();
      direction.addNewAxisLabels();
    }
  }

  private boolean axisMustBeRecalculated(DXAxis oldAxis, int newAnnotationMethod) {
    return oldAxis.getAnnotationMethod() != newAnnotationMethod;
  }
  
  /**
   * Brings the direction's series list to the manager's count one step at a time, and only one of
   * the two loops can run. For example, 5 old and 3 new gives two removeLast calls, while 2 old
   * and 4 new gives two appends. Batching is forced on during the steps and then restored to its
   * earlier value.
   */
  private void updateDateChange(DOrthogonalDirection dir, int oldDataSeriesCount) {
    boolean oldBatched = isBatched();
    setBatched(true);
    while (oldDataSeriesCount > dataManager.getDataSeriesCount(dir)) {
      getDirection(dir).removeLastFromDataSeries();
      oldDataSeriesCount--;
    }
    while (oldDataSeriesCount < dataManager.getDataSeriesCount(dir)) {
      getDirection(dir).appendOneToDataSeries();
      oldDataSeriesCount++;
    }
    setBatched(oldBatched);
  }

  public void setChartType(DChartType chartType) 
    throws IllegalChartTypeAssertionException {
    // The series list is built by Utilities from the current direction's series count.
    int[] seriesOfChartType 
      = Utilities.getFullCurveArray(dataManager.getDataSeriesCount(orthogonalDirection));
    setChartType(chartType, seriesOfChartType);
  }
  
  public void setChartType(DChartType chartType, DDataSeries series) {
    // A series that is not in the current direction gives -1, and the call then does nothing.
    int index = getDataSeriesIndex(series);
    if (index > -1) {
      setChartType(chartType, new int[] {index});
    }
  }
  
  public void setChartType(DChartType chartType, int[] seriesOfChartType) 
    throws IllegalChartTypeAssertionException {
    setChartType(chartType, orthogonalDirection, seriesOfChartType);
  }

  void setChartType(DChartType chartType, DOrthogonalDirection dir, int[] curves) {
    getDirection(dir).setChartType(chartType, curves);
    if (!batched && parent != null
      && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      parent.updateVisualization(this);
    }
    // The event carries null as its old value; it fires only when the group is not batched.
    if (!isBatched()) {
      getProperties().firePropertyChangeEvent(
        new PropertyChangeEvent(this, "chartType", null, chartType));
    }
  }
  
  public DChartType getChartType(int seriesIndex) {
    return getChartType(orthogonalDirection, seriesIndex);
  }
  
  public DChartType getChartType(DOrthogonalDirection dir, int seriesIndex) {
    return getDirection(dir).getChartType(seriesIndex);
  }
  
  public int[] getNotUsedDataSeries() {
    return getNotUsedDataSeries(orthogonalDirection);
  }
  
  public int[] getNotUsedDataSeries(DOrthogonalDirection dir) {
    // Returns a copy, so callers cannot change the direction's array.
    int[] temp = new int[(getDirection(dir)).getNotUsedCurves().length];
    System.arraycopy((getDirection(dir)).getNotUsedCurves(), 0, temp, 0, temp.length);
    return temp;
  }

  public DChartTypeModel getChartTypeModel() {
    return getChartTypeModel(orthogonalDirection);
  }
  
  public DChartTypeModel getChartTypeModel(DOrthogonalDirection dir) {
    return new DChartTypeModel(
      getDirection(dir).getChartTypeManager(), 
      getNotUsedDataSeries(dir));
  }
  
  public void applyChartTypeModel(DChartTypeModel chartTypeModel, 
                                  DOrthogonalDirection dir) {
    // Checks every chart type's indices before any are applied, so a bad model throws before
    // anything changes.
    assertChartTypeModelCorrectness(chartTypeModel, dir);
    for (int i = 0; i < chartTypeModel.getChartTypeCount(); i++) {
      setChartType(chartTypeModel.getChartTypeAt(i), dir, chartTypeModel.getSeriesAt(i));
    }
    int[] notUsed = chartTypeModel.getNotUsedSeries();
    for (int i = 0; i < notUsed.length; i++) {
      getDirection(dir).setSeriesAsNotUsed(notUsed[i]);
    }
  }
  
  private void assertChartTypeModelCorrectness(DChartTypeModel chartTypeModel, 
                                               DOrthogonalDirection dir) {
    // The bounds are 0 and the series count minus one. Calling getNumberOfDataSeries also
    // initializes the direction as a side effect.
    Range allIndices = new Range(0, getNumberOfDataSeries(dir) - 1);
    Iterator it = chartTypeModel.getUsedChartTypes();
    while (it.hasNext()) {
      DChartType chartType = (DChartType) it.next();
      int[] toCheck = chartTypeModel.getAssociatedCurves(chartType);
      for (int i = 0; i < toCheck.length; i++) {
        if (!allIndices.contains(toCheck[i])) {
          throw new IllegalArgumentException(
            "Chart type definition for undefined data series index " + toCheck[i]
            + " for orthogonal direction " + dir);
        }
      }
    }
  }
  
  public void applyChartTypeModel(DChartTypeModel chartTypeModel) {
    applyChartTypeModel(chartTypeModel, orthogonalDirection);
  }
  
  public DChartTypeProperties getChartTypeProperties(DChartType type) {
    return getCurrentDirection().getChartTypeProperties(type);
  }
  
  public DChartTypeProperties getChartTypeProperties(DChartType type, 
                                                     DOrthogonalDirection dir) {
    return getDirection(dir).getChartTypeProperties(type);
  }

  public void setOrthogonalDirection(DOrthogonalDirection newOrientation) {
    // Setting the same direction again returns early and fires no event.
    if (orthogonalDirection == newOrientation) {
      return;
    }
    orthogonalDirection = newOrientation;
    // A direction is initialized lazily the first time it becomes current.
    if (!isOrthogonalDirectionInitialized(newOrientation)) {
      getDirection(newOrientation).initialize();
    }
    if (parent != null) {
      // Min/max regions are cleared on every switch whenever a parent exists, even while batched.
      parent.getCurrentVisualization().disableAllMinMaxRegions();
    }
    
    if (!batched && parent != null
      && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      parent.updateVisualization(this);
    }
    // Fired even while batched. The old value is taken as the opposite of the new direction.
    getProperties().firePropertyChangeEvent(
      new PropertyChangeEvent(this, "orthogonalDirection", 
                              newOrientation.getOpposite(), newOrientation));
  }
  
  public DOrthogonalDirection getOrthogonalDirection() {
    return orthogonalDirection;
  }
  
  public boolean isOrthogonalDirection() {
    return orthogonalDirection.isOrthogonalDirection();
  }

  public boolean isOrthogonalDirectionInitialized(DOrthogonalDirection dir) {
    return getDirection(dir).isInitialized();
  }

  public DDataSeriesGroupProperties getProperties() {
    if (props == null) {
      props = new DDataSeriesGroupProperties();  
    }
    return props;
  }
  
  /**
   * Moves this listener from the old properties object to the new one before the replacement takes
   * effect.
   */
  public void setProperties(DDataSeriesGroupProperties properties) {
    if (props != null) {
      props.removePropertyChangeListener(this);
    }
    props = properties;
    props.addPropertyChangeListener(this);
    if (!batched && parent != null
      && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      mapProperties();
    }
  }

  private void mapProperties() {
    // nothing to map
  }
  
  /**
   * Property changes are routed to mapProperties, whose body maps nothing.
   */
  public void propertyChange(PropertyChangeEvent e) {
    mapProperties();
  }
  
  public void setXAxis(DXAxis xaxis) {
    setXAxis(xaxis, orthogonalDirection);
  }
  
  public void setXAxis(DXAxis xaxis, DOrthogonalDirection dir) {
    getDirection(dir).setXAxis(xaxis);
    if (!batched && parent != null
      && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      parent.updateVisualization(this);
    }
  }
  
  public DXAxis getXAxis() {
    return getCurrentDirection().getXAxis();
  }
  
  public DXAxis getXAxis(DOrthogonalDirection dir) {
    // Unlike getXAxis(), this initializes the direction first, so the axis exists even if the
    // direction was never used.
    getDirection(dir).initialize();
    return getDirection(dir).getXAxis();
  }
  
  public void setYAxis(DYAxis yAxis) {
    // Detaches this group from the previous y axis before attaching it to the new one, so it is
    // not listed under both.
    if (this.yaxis != null) {
      this.yaxis.getParentGroups().removeDataSeriesGroup(this);
    } 
    this.yaxis = yAxis;
    this.yaxis.addParentGroup(this);
    if (!batched && parent != null
      && parent.getCurrentVisualizationType() != DChartVisualizationType.NONE) {
      parent.updateVisualization(this);
    }
  }
  
  public DYAxis getYAxis() {
    return yaxis;
  }
  
  public int getNumberOfDataSeries() {
    return getDataSeriesCount();
  }
  
  public int getDataSeriesCount() {
    return dataManager.getDataSeriesCount(orthogonalDirection);
  }
  
  public int getNumberOfUsedDataSeries() {
    // Used series are the current direction's total minus those marked not used.
    return getDataSeriesCount() - getNotUsedDataSeries().length;
  }
  
  public int getNumberOfDataSeries(DOrthogonalDirection dir) {
    (getDirection(dir)).initialize();
    return dataManager.getDataSeriesCount(dir);
  }

  public DDataSeries getDataSeries(int index) {
    // An index outside the current direction's array throws ArrayIndexOutOfBoundsException.
    return getCurrentDirection().getDataSeries()[index];
  }
  
  public int getDataSeriesIndex(DDataSeries series) {
    DDataSeries[] all = getDataSeries();
    for (int i = 0; i < all.length; i++) {
      // Compares by identity, so an equal but distinct series object is not found.
      if (all[i] == series) {
        return i;
      }
    }
    return -1;
  }

  public DDataSeries getDataSeries(DOrthogonalDirection dir, int index) {
    (getDirection(dir)).initialize();
    return (getDirection(dir)).getDataSeries()[index];
  }
  
  public DDataSeries[] getDataSeries() {
    return getCurrentDirection().getDataSeries();
  }
  
  // eventing via visualizing stuff
  
  void enableMinMaxRegion(int index, ChartDataViewSeries series) {
    // Needs a parent chart. The region is tied to the direction that is current at the time of the
    // call.
    parent.getCurrentVisualization().enableMinMaxRegion(
      new DMinMaxRegion(index, series, orthogonalDirection, dataManager));
  }
  
  void disableMinMaxRegion(ChartDataViewSeries series) {
    parent.getCurrentVisualization().disableMinMaxRegion(series);
  }
  
  @Override
  public String toString() {
    // Describes the group by its data source's description.
    return getDataManager().getDataSource().getDescription();
  }
  
  public DChartTypeManager[] getChartTypeManagers(DOrthogonalDirection dir) {
    return (getDirection(dir)).getChartTypeManager();
  }
  
  public List getLocalChartLabels(DOrthogonalDirection dir) {
    return getDirection(dir).getLocalChartLabels();
  }
  
  /**
   * Package-private so that classes in this package can check the batching state.
   */
  boolean isBatched() {
    return batched;
  }
  
  public List getInvalidLocalChartLabels(DOrthogonalDirection orientation) {
    return (getDirection(orientation)).getInvalidChartLabels();
  }
  
}
