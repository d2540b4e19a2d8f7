/*
 * Wraps one data source and presents it to chart code as a single object that implements every
 * optional data capability. When the wrapped source supports a capability, the call is delegated;
 * otherwise the manager gives a default answer, throws, or keeps a local substitute. The manager
 * registers itself as a listener on the current source and geo reference and re-fires their
 * events, along with its own selection, hole value and description events, through fireDataEvent.
 * fireDataEvent also invalidates a cached min/max over all cells. Overloads taking a direction
 * only reorder point and series indices into row/column order, and setDataSource must run before
 * the delegating methods, which dereference the source directly.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartTopIndexLabel;
import de.gallanix.cadenza.diag.DDiagRuntimeException;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;
import de.gallanix.cadenza.diag.datasource.selection.DataCellHighlightModel;
import de.gallanix.cadenza.diag.datasource.selection.IDataCellListener;

import java.util.Date;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.Range;

/**
 * Selection and series descriptions come from the source when it implements those interfaces and
 * are otherwise created lazily on first write. The hole value falls back to a local default in the
 * same way, so each capability has exactly one owner at a time.
 */
public class DDataManager implements DDataListener, DDataSource, DGeoReference, DDataCellSelectable, DDataCellEditable,
    DHoleValueDataSource, DIntervalDataSource, DMinMaxValueDataSource, DReferenceValueDataSource,
    DSeriesDescriptionDataSource, DDataIndexLabelDataSource, DTopIndexLabelDataSource, DDataDomainDataSource {

  /**
   * Text returned as a series description when there is no explicit description and the index
   * value itself is null.
   */
  private static final String NULL_IDENTIFIER = "null";

  /**
   * Receives every event passed to fireDataEvent, whether it was raised here or forwarded from the
   * source or the geo reference.
   */
  private final ListenerList listeners = new ListenerList();

  /**
   * Null until setDataSource is called. A replaced source is unsubscribed before the new one is
   * subscribed, so events from an old source stop reaching listeners.
   */
  private DDataSource dataSource;
  private DGeoReference geoReference;
  /**
   * Holds either the data source itself, null, or a DefaultDataCellSelectable created on the first
   * selecting write and sized to the row and column counts at that moment.
   */
  private DDataCellSelectable selectable;
  /**
   * Used only when the source does not implement DHoleValueDataSource; null means there is no hole
   * value, and setDataSource resets it.
   */
  private Double holeValueDefault;
  /**
   * Same ownership rule as selectable: either the source itself, null, or a
   * DefaultSeriesDescription created on the first description write.
   */
  private DSeriesDescriptionDataSource seriesDescription;
  /**
   * Tracks highlighted cells alongside the selection; the constructor turns its change
   * notifications into SELECTION events.
   */
  private final DataCellHighlightModel highlightModel = new DataCellHighlightModel();

  /**
   * Flags for the boolean-direction overloads: with COLUMN (false) the data point index is the row
   * and the series index is the column, and ROW swaps them.
   */
  public final static boolean COLUMN = false;
  public final static boolean ROW = true;

  /**
   * Cached extremes over all non-hole cells; they are NaN when no cell counts and are trusted only
   * while minMaxValid is true.
   */
  private double minDataValue = Double.NaN;
  private double maxDataValue = Double.NaN;
  private boolean minMaxValid = false;

  public DDataManager() {
    // Each highlight change becomes a SELECTION event carrying the changed row and column ranges,
    // so listeners can limit their work to those cells.
    highlightModel.addDataCellListener(new IDataCellListener() {

      public void dataCellChanged(Range rowRange, Range columnRange) {
        final DDataEvent evt = new DDataEvent(DDataManager.this, ChartDataSourceDataEventType.SELECTION);
        evt.setFirstColumnIndex(columnRange.getLowerBound());
        evt.setLastColumnIndex(columnRange.getUpperBound());
        evt.setFirstRowIndex(rowRange.getLowerBound());
        evt.setLastRowIndex(rowRange.getUpperBound());
        fireDataEvent(evt);
      }
    });
  }

  public void addDataListener(DDataListener o) {
    listeners.add(o);
  }

  public void removeDataListener(DDataListener o) {
    listeners.remove(o);
  }

  /**
   * The cache flag is cleared before any listener runs, so a listener that reads min or max inside
   * dataChanged gets freshly computed values.
   */
  protected void fireDataEvent(final DDataEvent evt) {
    ChartDataSourceDataEventType type = evt.getEventType();
    // ALL and DATA events can change cell values and HOLE_VALUE events change which cells count, so
    // they drop the cached min and max; selection and description events keep it.
    if ((type == ChartDataSourceDataEventType.ALL) || (type == ChartDataSourceDataEventType.DATA)
        || (type == ChartDataSourceDataEventType.HOLE_VALUE)) {
      minMaxValid = false;
    }
    listeners.forAllDo(new IListenerClosure() {

      public void execute(Object input) {
        ((DDataListener) input).dataChanged(evt);
      }
    });
  }

  /**
   * Both checks run before any field changes, so if either throws, the previous source stays
   * attached and nothing is fired.
   */
  public void setDataSource(DDataSource dataSource) throws InconsistentDataSourceException, IllegalArgumentException {
    Ensure.ensureArgumentNotNull(dataSource);
    DDataSourceConsistencyChecker.checkDataSource(dataSource);

    if (this.dataSource != null) {
      this.dataSource.removeDataListener(this);
    }
    this.dataSource = dataSource;
    this.dataSource.addDataListener(this);

    // Selection and descriptions switch to the new source only if it supports them; otherwise the
    // old local stores are discarded and recreated lazily on the next write.
    if (dataSource instanceof DDataCellSelectable) {
      selectable = (DDataCellSelectable) dataSource;
    }
    else {
      selectable = null;
    }

    if (dataSource instanceof DSeriesDescriptionDataSource) {
      seriesDescription = (DSeriesDescriptionDataSource) dataSource;
    }
    else {
      seriesDescription = null;
    }

    // Dropping the local hole value means a value set for the previous source does not carry over;
    // the ALL event below then clears the min/max cache.
    holeValueDefault = null;

    // Fired before the geo reference switch, so listeners see the new data first and then a
    // separate GEO_REFERENCE event.
    fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.ALL));

    if (dataSource instanceof DGeoReference) {
      DGeoReference reference = (DGeoReference) dataSource;
      setGeoReference(reference);
    }
  }

  public DDataSource getDataSource() {
    return dataSource;
  }

  /**
   * The reference must be non-null because addDataListener is called on it; the GEO_REFERENCE
   * event leaves the min/max cache valid.
   */
  public void setGeoReference(DGeoReference geoReference) {
    if (this.geoReference != null) {
      this.geoReference.removeDataListener(this);
    }
    this.geoReference = geoReference;
    this.geoReference.addDataListener(this);
    fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE));
  }

  public DGeoReference getGeoReference() {
    return geoReference;
  }

  //////////////// DDataListener implementation ////////////////
  public void dataChanged(DDataEvent evt) {
    // Events from the source and geo reference are passed on unchanged, so they still go through
    // the cache invalidation in fireDataEvent.
    fireDataEvent(evt);
  }

  ///////// DDataSource implementation

  public int getDataRowCount() {
    return dataSource.getDataRowCount();
  }

  public int getDataColumnCount() {
    return dataSource.getDataColumnCount();
  }

  public double getDataValueAt(int rowIndex, int columnIndex) {
    return dataSource.getDataValueAt(rowIndex, columnIndex);
  }

  public Object getRowIndexValue(int rowIndex) {
    return dataSource.getRowIndexValue(rowIndex);
  }

  public Object getColumnIndexValue(int columnIndex) {
    return dataSource.getColumnIndexValue(columnIndex);
  }

  /**
   * Computed lazily on the first read after invalidation; getMaxDataValue shares the same cache,
   * so one scan serves both.
   */
  public double getMinDataValue() {
    if (!minMaxValid) {
      updateMinMaxValue();
    }
    return minDataValue;
  }

  public double getMaxDataValue() {
    if (!minMaxValid) {
      updateMinMaxValue();
    }
    return maxDataValue;
  }

  /**
   * Scans every cell and skips those equal to the hole value. The equality checks against the
   * start values let the first counted cell replace both regardless of its sign. Example: cells 3,
   * -2, 5 with hole -2 give min 3 and max 3 after the first cell, skip -2, then max 5. An empty
   * grid or all-hole grid leaves both start values, which become NaN.
   */
  protected void updateMinMaxValue() {
    final boolean hasHoleValue = hasHoleValue();
    double holeValue = Double.NaN;
    // getHoleValue is read only when hasHoleValue is true, because its local fallback unboxes
    // holeValueDefault, which is null when there is no hole value.
    if (hasHoleValue) {
      holeValue = getHoleValue();
    }

    minDataValue = Double.MAX_VALUE;
    maxDataValue = Double.MIN_VALUE;
    final int rowCount = getDataRowCount();
    final int columnCount = getDataColumnCount();
    double d;
    for (int row = 0; row < rowCount; row++) {
      for (int column = 0; column < columnCount; column++) {
        d = getDataValueAt(row, column);
        if (!hasHoleValue || (d != holeValue)) {
          if ((d > maxDataValue) || (maxDataValue == Double.MIN_VALUE)) {
            maxDataValue = d;
          }
          if ((d < minDataValue) || (minDataValue == Double.MAX_VALUE)) {
            minDataValue = d;
          }
        }
      }
    }
    if (minDataValue == Double.MAX_VALUE) {
      minDataValue = Double.NaN;
    }
    if (maxDataValue == Double.MIN_VALUE) {
      maxDataValue = Double.NaN;
    }
    // The cache stays valid until fireDataEvent sees an ALL, DATA or HOLE_VALUE event; other event
    // types leave it untouched.
    minMaxValid = true;
  }

  /**
   * COLUMNS counts columns as series; any other direction counts rows.
   */
  public int getDataSeriesCount(DOrthogonalDirection direction) {
    return (direction == DOrthogonalDirection.COLUMNS) ? getDataColumnCount() : getDataRowCount();
  }

  /**
   * False (COLUMN) reads column index values and true (ROW) reads row index values.
   */
  public Object getIndexValue(int index, boolean direction) {
    return (!direction) ? getColumnIndexValue(index) : getRowIndexValue(index);
  }

  public Object getIndexValue(int index, DOrthogonalDirection direction) {
    return (direction == DOrthogonalDirection.COLUMNS) ? getColumnIndexValue(index) : getRowIndexValue(index);
  }

  /**
   * For COLUMNS the indices are used as given; otherwise they are swapped, so the first argument
   * becomes the column index.
   */
  public double getDataValueAt(int rowIndex, int columnIndex, DOrthogonalDirection direction) {
    return (direction == DOrthogonalDirection.COLUMNS) ? getDataValueAt(rowIndex, columnIndex) : getDataValueAt(
        columnIndex,
        rowIndex);
  }

  /////////////// DData Georeference Implementation ///////////////
  public int getGeoReferenceType() {
    // Without a geo reference the type is reported as NONE.
    if (geoReference == null) {
      return DGeoReference.NONE;
    }
    return geoReference.getGeoReferenceType();
  }

  /**
   * Requires a geo reference: unlike getGeoReferenceType and hasGeoReference, there is no null
   * check here.
   */
  public DGeoCoordinate getGeoCoordinate(int index) {
    return geoReference.getGeoCoordinate(index);
  }

  public int getGeoCoordinateCount() {
    return geoReference.getGeoCoordinateCount();
  }

  public boolean hasGeoReference() {
    return (geoReference == null) ? false : geoReference.hasGeoReference();
  }

  /////////////// DDataCellSelectable implementation ////////////////

  public void clearSelection() {
    // Returns without doing anything when no selection exists yet, so clearing never creates a
    // DefaultDataCellSelectable.
    if (selectable == null) {
      return;
    }
    selectable.clearSelection();
    highlightModel.clear();
    // When the selection lives in the data source, the manager already listens to it, so events
    // the source fires arrive through dataChanged and no second SELECTION event is raised here.
    if (selectable != dataSource) {
      fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.SELECTION));
    }
  }

  public void selectAll() {
    if (selectable == null) {
      // Creating a local selection on demand lets selectAll work for sources without selection
      // support.
      selectable = new DefaultDataCellSelectable(dataSource.getDataRowCount(), dataSource.getDataColumnCount());
    }
    selectable.selectAll();
    if (selectable != dataSource) {
      fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.SELECTION));
    }
  }

  public boolean isDataCellSelected(int rowIndex, int columnIndex) {
    if (selectable == null) {
      return false;
    }
    return selectable.isDataCellSelected(rowIndex, columnIndex);
  }

  public void setDataCellSelected(int rowIndex, int columnIndex, boolean selected) {
    if (selectable == null) {
      selectable = new DefaultDataCellSelectable(dataSource.getDataRowCount(), dataSource.getDataColumnCount());
    }
    // Setting a cell to its current state returns early, so a no-op causes neither a highlight
    // update nor an event.
    if (selectable.isDataCellSelected(rowIndex, columnIndex) == selected) {
      return;
    }
    selectable.setDataCellSelected(rowIndex, columnIndex, selected);
    highlightModel.setHighlighted(rowIndex, columnIndex, selected);
    if (selectable != dataSource) {
      // The event range covers exactly the one changed cell in both directions.
      DDataEvent evt = new DDataEvent(this, ChartDataSourceDataEventType.SELECTION);
      evt.setFirstColumnIndex(columnIndex);
      evt.setLastColumnIndex(columnIndex);
      evt.setFirstRowIndex(rowIndex);
      evt.setLastRowIndex(rowIndex);
      fireDataEvent(evt);
    }
  }

  public boolean isDataCellSelected(int dataPointIndex, int seriesIndex, boolean direction) {
    // False (COLUMN) keeps (dataPointIndex, seriesIndex) as (row, column); true swaps them.
    if (!direction) {
      return isDataCellSelected(dataPointIndex, seriesIndex);
    }
    return isDataCellSelected(seriesIndex, dataPointIndex);
  }

  public void setDataCellSelected(int dataPointIndex, int seriesIndex, boolean direction, boolean selected) {
    if (!direction) {
      setDataCellSelected(dataPointIndex, seriesIndex, selected);
    }
    else {
      setDataCellSelected(seriesIndex, dataPointIndex, selected);
    }
  }

  //////////////// DDataCellEditable implementation
  public boolean isDataCellEditable(int rowIndex, int columnIndex) {
    // A source without edit support reports every cell as read-only.
    if (dataSource instanceof DDataCellEditable) {
      return ((DDataCellEditable) dataSource).isDataCellEditable(rowIndex, columnIndex);
    }
    return false;
  }

  public void setDataValueAt(double newValue, int rowIndex, int columnIndex) {
    // Writing to such a source throws instead, so callers check isDataCellEditable first.
    if (!(dataSource instanceof DDataCellEditable)) {
      throw new RuntimeException(
          "Trying to set data value in a data source not implementing the DDataCellEditable interface!");
    }
    ((DDataCellEditable) dataSource).setDataValueAt(newValue, rowIndex, columnIndex);
  }

  public boolean isDataCellEditable(int dataPointIndex, int seriesIndex, boolean direction) {
    // Same flag convention as the selection overloads: false keeps the order, true swaps it.
    if (!direction) {
      return isDataCellEditable(dataPointIndex, seriesIndex);
    }
    else {
      return isDataCellEditable(seriesIndex, dataPointIndex);
    }
  }

  public void setDataValueAt(double newValue, int dataPointIndex, int seriesIndex, boolean direction) {
    if (!direction) {
      setDataValueAt(newValue, dataPointIndex, seriesIndex);
    }
    else {
      setDataValueAt(newValue, seriesIndex, dataPointIndex);
    }
  }

  ///////////////// DHoleValueDataSource implementation
  public boolean hasHoleValue() {
    // The source's own answer wins; otherwise a locally set default counts as a hole value.
    if (dataSource instanceof DHoleValueDataSource) {
      return ((DHoleValueDataSource) dataSource).hasHoleValue();
    }
    return (holeValueDefault != null);
  }

  public double getHoleValue() {
    if (dataSource instanceof DHoleValueDataSource) {
      return ((DHoleValueDataSource) dataSource).getHoleValue();
    }
    return holeValueDefault;
  }

  public void setHoleValue(double holeValue) {
    // When the source owns the hole value, the value is forwarded and no event is fired here. The
    // local fallback fires HOLE_VALUE itself so the min/max cache is rebuilt on the next read.
    if (dataSource instanceof DHoleValueDataSource) {
      ((DHoleValueDataSource) dataSource).setHoleValue(holeValue);
    }
    else {
      holeValueDefault = new Double(holeValue);
      fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.HOLE_VALUE));
    }
  }

  //////////////// DIntervalDataSource implementation
  public boolean hasColumnIntervalDataAt(int columnIndex) {
    // Sources without interval support report no interval data for any column or row.
    if (dataSource instanceof DIntervalDataSource) {
      return ((DIntervalDataSource) dataSource).hasColumnIntervalDataAt(columnIndex);
    }
    return false;
  }

  public boolean hasRowIntervalDataAt(int rowIndex) {
    if (dataSource instanceof DIntervalDataSource) {
      return ((DIntervalDataSource) dataSource).hasRowIntervalDataAt(rowIndex);
    }
    return false;
  }

  public boolean hasIntervalDataFor(int seriesIndex, DOrthogonalDirection direction) {
    // COLUMNS maps to row interval data for the series index; any other direction maps to column
    // interval data.
    if (direction == DOrthogonalDirection.COLUMNS) {
      return hasRowIntervalDataAt(seriesIndex);
    }
    return hasColumnIntervalDataAt(seriesIndex);
  }

  public Object getColumnIntervalStartValueAt(int rowIndex, int columnIndex) {
    // Unlike the has methods, the interval getters throw when the source lacks the interface, so
    // callers check interval availability first.
    if (!(dataSource instanceof DIntervalDataSource)) {
      throw new RuntimeException(
          "Trying to get a column interval start value in a data source not implementing the DIntervalDataSource interface!");
    }
    return ((DIntervalDataSource) dataSource).getColumnIntervalStartValueAt(rowIndex, columnIndex);
  }

  public Object getColumnIntervalEndValueAt(int rowIndex, int columnIndex) {
    if (!(dataSource instanceof DIntervalDataSource)) {
      throw new RuntimeException(
          "Trying to get a column interval end value in a data source not implementing the DIntervalDataSource interface!");
    }
    return ((DIntervalDataSource) dataSource).getColumnIntervalEndValueAt(rowIndex, columnIndex);
  }

  public Object getRowIntervalStartValueAt(int rowIndex, int columnIndex) {
    if (!(dataSource instanceof DIntervalDataSource)) {
      throw new RuntimeException(
          "Trying to get a row interval start value in a data source not implementing the DIntervalDataSource interface!");
    }
    return ((DIntervalDataSource) dataSource).getRowIntervalStartValueAt(rowIndex, columnIndex);
  }

  public Object getRowIntervalEndValueAt(int rowIndex, int columnIndex) {
    if (!(dataSource instanceof DIntervalDataSource)) {
      throw new RuntimeException(
          "Trying to get a row interval end value in a data source not implementing the DIntervalDataSource interface!");
    }
    return ((DIntervalDataSource) dataSource).getRowIntervalEndValueAt(rowIndex, columnIndex);
  }

  public Object getIntervalStartValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    // COLUMNS reads column interval values with (dataPointIndex, seriesIndex) as (row, column);
    // other directions read row interval values with the indices swapped.
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getColumnIntervalStartValueAt(dataPointIndex, seriesIndex);
    }
    return getRowIntervalStartValueAt(seriesIndex, dataPointIndex);
  }

  public Object getIntervalEndValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getColumnIntervalEndValueAt(dataPointIndex, seriesIndex);
    }
    return getRowIntervalEndValueAt(seriesIndex, dataPointIndex);
  }

  //////////////// DMinMaxValueDataSource implementation
  public boolean hasMinMaxDataAt(int rowIndex, int columnIndex) {
    // Without min/max support every cell reports no range, while the getters below throw.
    if (dataSource instanceof DMinMaxValueDataSource) {
      return ((DMinMaxValueDataSource) dataSource).hasMinMaxDataAt(rowIndex, columnIndex);
    }
    return false;
  }

  public double getMinValueAt(int rowIndex, int columnIndex) {
    if (!(dataSource instanceof DMinMaxValueDataSource)) {
      throw new RuntimeException(
          "Trying to get a minimum value in a data source not implementing the DMinMaxValueDataSoure interface!");
    }
    return ((DMinMaxValueDataSource) dataSource).getMinValueAt(rowIndex, columnIndex);
  }

  public double getMaxValueAt(int rowIndex, int columnIndex) {
    if (!(dataSource instanceof DMinMaxValueDataSource)) {
      throw new RuntimeException(
          "Trying to get a maximum value in a data source not implementing the DMinMaxValueDataSoure interface!");
    }
    return ((DMinMaxValueDataSource) dataSource).getMaxValueAt(rowIndex, columnIndex);
  }

  public boolean hasMinMaxDataAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return hasMinMaxDataAt(dataPointIndex, seriesIndex);
    }
    return hasMinMaxDataAt(seriesIndex, dataPointIndex);
  }

  public double getMinValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getMinValueAt(dataPointIndex, seriesIndex);
    }
    return getMinValueAt(seriesIndex, dataPointIndex);
  }

  public double getMaxValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getMaxValueAt(dataPointIndex, seriesIndex);
    }
    return getMaxValueAt(seriesIndex, dataPointIndex);
  }

  ///////////////// DReferenceValueDataSource implementation
  public boolean hasReferenceValueAt(int rowIndex, int columnIndex) {
    // Without reference support every cell reports no reference value.
    if (dataSource instanceof DReferenceValueDataSource) {
      return ((DReferenceValueDataSource) dataSource).hasReferenceValueAt(rowIndex, columnIndex);
    }
    return false;
  }

  public boolean hasReferenceValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return hasReferenceValueAt(dataPointIndex, seriesIndex);
    }
    return hasReferenceValueAt(seriesIndex, dataPointIndex);
  }

  public double getReferenceValueAt(int rowIndex, int columnIndex) {
    if (dataSource instanceof DReferenceValueDataSource) {
      return ((DReferenceValueDataSource) dataSource).getReferenceValueAt(rowIndex, columnIndex);
    }
    // This capability throws DDiagRuntimeException rather than the plain RuntimeException used by
    // the other getters.
    throw new DDiagRuntimeException(
        "Trying to get a reference value in a data source not implementing the DReferenceValueDataSoure interface!");
  }

  public double getReferenceValueAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getReferenceValueAt(dataPointIndex, seriesIndex);
    }
    return getReferenceValueAt(seriesIndex, dataPointIndex);
  }

  ///////////////// DSeriesDescriptionDataSource implementation
  public String getColumnSeriesDescription(int columnIndex) {
    // Falls back to the index value's text: a column whose index value is Integer 7 and has no
    // description yields "7", and a null index value yields NULL_IDENTIFIER.
    if (!hasColumnSeriesDescription(columnIndex)) {
      Object result = getColumnIndexValue(columnIndex);
      return (result == null) ? (NULL_IDENTIFIER) : (result.toString());
    }
    String result = seriesDescription.getColumnSeriesDescription(columnIndex);
    return (result == null) ? (getColumnIndexValue(columnIndex).toString()) : (result);
  }

  public void setColumnSeriesDescription(int columnIndex, String description) {
    // The local store is sized to the counts at creation time. The event is fired only when
    // descriptions are stored separately from the source, mirroring the selection rule.
    if (seriesDescription == null) {
      seriesDescription = new DefaultSeriesDescription(dataSource.getDataRowCount(), dataSource.getDataColumnCount());
    }
    seriesDescription.setColumnSeriesDescription(columnIndex, description);
    if (seriesDescription != dataSource) {
      DDataEvent evt = new DDataEvent(this, ChartDataSourceDataEventType.SERIES_DESCRIPTION);
      // The event range covers only the changed column.
      evt.setColumnIndexRange(columnIndex, columnIndex);
      fireDataEvent(evt);
    }
  }

  public String getRowSeriesDescription(int rowIndex) {
    // Same fallback as for columns, using the row index value.
    if (!hasRowSeriesDescription(rowIndex)) {
      Object value = getRowIndexValue(rowIndex);
      return (value == null) ? ((NULL_IDENTIFIER)) : (value.toString());
    }
    String result = seriesDescription.getRowSeriesDescription(rowIndex);
    return (result == null) ? (getRowIndexValue(rowIndex).toString()) : (result);
  }

  public void setRowSeriesDescription(int rowIndex, String description) {
    // Same lazy creation and event rule as setColumnSeriesDescription, with the range limited to
    // the changed row.
    if (seriesDescription == null) {
      seriesDescription = new DefaultSeriesDescription(dataSource.getDataRowCount(), dataSource.getDataColumnCount());
    }
    seriesDescription.setRowSeriesDescription(rowIndex, description);
    if (seriesDescription != dataSource) {
      DDataEvent evt = new DDataEvent(this, ChartDataSourceDataEventType.SERIES_DESCRIPTION);
      evt.setRowIndexRange(rowIndex, rowIndex);
      fireDataEvent(evt);
    }
  }

  public boolean hasColumnSeriesDescription(int columnIndex) {
    // Asks the description store directly, so a described column is looked up twice by
    // getColumnSeriesDescription.
    return ((seriesDescription != null) && (seriesDescription.getColumnSeriesDescription(columnIndex) != null));
  }

  public boolean hasRowSeriesDescription(int rowIndex) {
    return ((seriesDescription != null) && (seriesDescription.getRowSeriesDescription(rowIndex) != null));
  }

  /////////////////// DDataIndexLabelDataSource implementation
  public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int rowIndex, int columnIndex) {
    // Returns null when unsupported; hasDataIndexLabels tells callers whether the source supports
    // labels at all.
    if (dataSource instanceof DDataIndexLabelDataSource) {
      return ((DDataIndexLabelDataSource) dataSource).getChartDataIndexLabelsAt(rowIndex, columnIndex);
    }
    return null;
  }

  public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getChartDataIndexLabelsAt(dataPointIndex, seriesIndex);
    }
    return getChartDataIndexLabelsAt(seriesIndex, dataPointIndex);
  }

  ///////////////// DTopIndexLabelDataSource implementation
  public DChartTopIndexLabel getRowChartTopIndexLabel(int rowIndex) {
    // Sources without top label support give null labels and report none present.
    if (dataSource instanceof DTopIndexLabelDataSource) {
      return ((DTopIndexLabelDataSource) dataSource).getRowChartTopIndexLabel(rowIndex);
    }
    return null;
  }

  public boolean hasRowChartTopIndexLabel(int rowIndex) {
    if (dataSource instanceof DTopIndexLabelDataSource) {
      return ((DTopIndexLabelDataSource) dataSource).hasRowChartTopIndexLabel(rowIndex);
    }
    return false;
  }

  public DChartTopIndexLabel getColumnChartTopIndexLabel(int columnIndex) {
    if (dataSource instanceof DTopIndexLabelDataSource) {
      return ((DTopIndexLabelDataSource) dataSource).getColumnChartTopIndexLabel(columnIndex);
    }
    return null;
  }

  public boolean hasColumnChartTopIndexLabel(int columnIndex) {
    if (dataSource instanceof DTopIndexLabelDataSource) {
      return ((DTopIndexLabelDataSource) dataSource).hasColumnChartTopIndexLabel(columnIndex);
    }
    return false;
  }

  public DChartTopIndexLabel getChartTopIndexLabel(DOrthogonalDirection direction, int seriesIndex) {
    // COLUMNS reads the row top label for the series index; other directions read the column
    // label.
    if (direction == DOrthogonalDirection.COLUMNS) {
      return getRowChartTopIndexLabel(seriesIndex);
    }
    return getColumnChartTopIndexLabel(seriesIndex);
  }

  public boolean hasChartTopIndexLabel(DOrthogonalDirection direction, int seriesIndex) {
    if (direction == DOrthogonalDirection.COLUMNS) {
      return hasRowChartTopIndexLabel(seriesIndex);
    }
    return hasColumnChartTopIndexLabel(seriesIndex);
  }

  ////////////////////// DDataDomainDataSource implementation
  public DDataDomain getDataValueDomain() {
    // Returns null when unsupported, which getAnnotationType treats as a signal to infer the type
    // from index values.
    if (dataSource instanceof DDataDomainDataSource) {
      return ((DDataDomainDataSource) dataSource).getDataValueDomain();
    }
    return null;
  }

  public DDataDomain getRowIndexDomain() {
    if (dataSource instanceof DDataDomainDataSource) {
      return ((DDataDomainDataSource) dataSource).getRowIndexDomain();
    }
    return null;
  }

  public DDataDomain getColumnIndexDomain() {
    if (dataSource instanceof DDataDomainDataSource) {
      return ((DDataDomainDataSource) dataSource).getColumnIndexDomain();
    }
    return null;
  }

  public DDataDomain getIndexDomain(DOrthogonalDirection direction) {
    // COLUMNS selects the column index domain; any other direction selects the row index domain.
    return (direction == DOrthogonalDirection.COLUMNS) ? getColumnIndexDomain() : getRowIndexDomain();
  }

  //////////////// DDataSource implementation
  public String getDescription() {
    // Descriptions are read and written on the source itself, with no local fallback.
    return dataSource.getDescription();
  }

  public void setDescription(String description) {
    dataSource.setDescription(description);
  }

  public int getAxisAnnotationMethod(DOrthogonalDirection dir) {
    // Converts the inferred index value type into an axis annotation method through DDataDomain.
    int annotationType = getAnnotationType(dir);
    return DDataDomain.getDXAxisAnnotationMethod(annotationType);
  }

  // Uses the index domain if present, otherwise guesses the type from the first index value
  private int getAnnotationType(DOrthogonalDirection dir) {
    // The axis for dir is annotated with the index values of the opposite direction.
    DOrthogonalDirection indexDirection = dir.getOpposite();

    DDataDomain domain = getIndexDomain(indexDirection);
    if (domain != null) {
      return domain.getType();
    }

    // With no series there is no first index value to inspect, so TYPE_STRING is returned.
    if (getDataSeriesCount(indexDirection) == 0) {
      return DDataDomain.TYPE_STRING;
    }

    // Only index 0 is inspected; a null value or any type other than Number or Date yields
    // TYPE_STRING.
    Object o = getIndexValue(0, indexDirection);
    if (o instanceof Number) {
      return DDataDomain.TYPE_NUMBER;
    }

    if (o instanceof Date) {
      return DDataDomain.TYPE_DATE;
    }
    return DDataDomain.TYPE_STRING;
  }

  public boolean isDataCellHighlighted(int dataPointIndex, int seriesIndex, DOrthogonalDirection direction) {
    // Reads highlightModel rather than the selection; COLUMNS keeps (dataPointIndex, seriesIndex)
    // as (row, column), and other directions swap them.
    if (direction == DOrthogonalDirection.COLUMNS) {
      return highlightModel.isDataCellHighlighted(dataPointIndex, seriesIndex);
    }
    return highlightModel.isDataCellHighlighted(seriesIndex, dataPointIndex);
  }

  public boolean hasDataIndexLabels() {
    // True whenever the source implements the interface, regardless of whether any cell actually
    // has labels.
    return dataSource instanceof DDataIndexLabelDataSource;
  }

  public void setSelectionAdjusting(boolean adjusting) {
    // Passed straight to the highlight model, which decides how adjusting affects its change
    // notifications.
    highlightModel.setAdjusting(adjusting);
  }
}
