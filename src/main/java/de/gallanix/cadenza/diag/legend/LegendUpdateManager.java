/*
 * Tells legend listeners whenever the structure behind a chart legend changes. Adding a group
 * registers one shared listener on each of its series' properties, one on the group's properties
 * and a per-group data listener on its data manager. Each of these calls
 * fireLegendStructureChangedEvent, which notifies every registered IChartLegendChangeListener.
 * After relevant data events, the data listener moves the series registrations onto the group's
 * current series. That keeps removeDataSeriesGroup, which detaches from the series present at that
 * moment, in line with what was attached.
 */
package de.gallanix.cadenza.diag.legend;

import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;
import de.gallanix.lib.model.FilteredPropertyChangeListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

public class LegendUpdateManager {

  /**
   * One instance is shared by the series of every group, so the same object can be removed in
   * removeDataSeriesListener and in the data listener. Any property change on a series fires the
   * legend event.
   */
  private final PropertyChangeListener dataSeriesListener = new PropertyChangeListener() {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      fireLegendStructureChangedEvent();
    }
  };

  /**
   * Built with the names "chartType" and "orthogonalDirection" handed to
   * FilteredPropertyChangeListener; handlePropertyChange fires the legend event. The one instance
   * is shared by all groups.
   */
  private final PropertyChangeListener dataSeriesGroupListener = new FilteredPropertyChangeListener(
      new String[]{"chartType", "orthogonalDirection"}) {

    @Override
    protected void handlePropertyChange(PropertyChangeEvent evt) {
      fireLegendStructureChangedEvent();
    }
  };

  /**
   * Maps each added group to the data listener created for it, so removeDataSeriesGroup can detach
   * that exact instance from the group's data manager.
   */
  private final Map dataSourceListenersByGroup = new HashMap();

  /**
   * Holds the IChartLegendChangeListener objects that fireLegendStructureChangedEvent notifies.
   */
  private final ListenerList listeners = new ListenerList();

  /**
   * The series array is captured when the listener is created and refreshed after each relevant
   * data event, so a later data event detaches from the series the listener last attached to.
   */
  private DDataListener createDataSourceListener(final DDataSeriesGroup group) {
    return new DDataListener() {
      // Snapshot taken when the listener is built; in addDataSeriesGroup this follows
      // addDataSeriesListener, so it holds the series that were just registered.
      private DDataSeries[] dataSeries = getDataSeries(group);

      @Override
      public void dataChanged(DDataEvent event) {
        // Data events of the eight listed types leave the registrations as they are and fire
        // nothing.
        if (isIrrelevantDataSourceEventType(event.getEventType())) {
          return;
        }

        // Detaching from the previously captured series first covers series that have since left
        // the group. Otherwise they would keep forwarding property changes to the legend.
        for (int i = 0; i < dataSeries.length; i++) {
          dataSeries[i].getProperties().removePropertyChangeListener(dataSeriesListener);
        }
        addDataSeriesListener(group);
        // The refreshed snapshot must match the series registered just above, or the next event
        // would detach from the wrong set.
        dataSeries = getDataSeries(group);
        fireLegendStructureChangedEvent();
      }
    };
  }

  /**
   * Returns true only for the eight event types listed; every other type, including any not named
   * here, counts as relevant and triggers a re-attach and legend event.
   */
  private boolean isIrrelevantDataSourceEventType(ChartDataSourceDataEventType eventType) {
    return eventType == ChartDataSourceDataEventType.SELECTION
        || eventType == ChartDataSourceDataEventType.DATA_INDEX_LABEL
        || eventType == ChartDataSourceDataEventType.GEO_REFERENCE
        || eventType == ChartDataSourceDataEventType.HOLE_VALUE
        || eventType == ChartDataSourceDataEventType.INTERVAL_DATA
        || eventType == ChartDataSourceDataEventType.MIN_MAX_DATA
        || eventType == ChartDataSourceDataEventType.REFERENCE_VALUE
        || eventType == ChartDataSourceDataEventType.TOP_INDEX_LABEL;
  }

  /**
   * Copies the group's current series into a new array, in index order; a group with zero series
   * yields an empty array.
   */
  private DDataSeries[] getDataSeries(final DDataSeriesGroup group) {
    final DDataSeries[] dataSeries = new DDataSeries[group.getDataSeriesCount()];
    for (int i = 0; i < dataSeries.length; i++) {
      dataSeries[i] = group.getDataSeries(i);
    }
    return dataSeries;
  }

  /**
   * Attaches the series listeners before the data listener is created, so the data listener's
   * snapshot covers them. The legend event fires last, after all three registrations are in place.
   */
  public void addDataSeriesGroup(DDataSeriesGroup group) {
    addDataSeriesListener(group);
    group.getProperties().addPropertyChangeListener(dataSeriesGroupListener);
    addDataListener(group);
    fireLegendStructureChangedEvent();
  }

  private void addDataListener(DDataSeriesGroup group) {
    final DDataListener dataListener = createDataSourceListener(group);
    // A second add of the same group replaces the stored listener in the map.
    dataSourceListenersByGroup.put(group, dataListener);
    group.getDataManager().addDataListener(dataListener);
  }

  private void addDataSeriesListener(DDataSeriesGroup group) {
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      final DDataSeries dataSeries = group.getDataSeries(seriesIndex);
      dataSeries.getProperties().addPropertyChangeListener(dataSeriesListener);
    }
  }

  public void addChartLegendListener(IChartLegendChangeListener listener) {
    listeners.add(listener);
  }

  /**
   * ListenerList.forAllDo runs the closure once per registered listener, and each one is cast to
   * IChartLegendChangeListener. The method is public and is also reached from all three internal
   * listeners.
   */
  public void fireLegendStructureChangedEvent() {
    listeners.forAllDo(new IListenerClosure() {

      @Override
      public void execute(Object input) {
        ((IChartLegendChangeListener) input).legendStructureChanged();
      }
    });
  }

  /**
   * Mirrors addDataSeriesGroup in the same order: series, group properties, data listener, then
   * one legend event.
   */
  public void removeDataSeriesGroup(DDataSeriesGroup group) {
    removeDataSeriesListener(group);
    group.getProperties().removePropertyChangeListener(dataSeriesGroupListener);
    // Looks up the listener stored for this group when it was added, so the same instance is
    // removed from the data manager.
    group.getDataManager().removeDataListener((DDataListener) dataSourceListenersByGroup.get(group));
    fireLegendStructureChangedEvent();
  }

  /**
   * Detaches from the group's series as they are at call time, which the data listener keeps in
   * step with its last attachment.
   */
  private void removeDataSeriesListener(DDataSeriesGroup group) {
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      final DDataSeries dataSeries = group.getDataSeries(seriesIndex);
      dataSeries.getProperties().removePropertyChangeListener(dataSeriesListener);
    }
  }

  public void removeChartLegendListener(IChartLegendChangeListener listener) {
    listeners.remove(listener);
  }
}
