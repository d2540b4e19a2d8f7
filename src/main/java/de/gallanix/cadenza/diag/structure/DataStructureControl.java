/*
 * Turns changes in a collection of series groups into a single structure-changed notification. The
 * constructor attaches one shared data listener to each existing group's data manager and
 * subscribes to the collection, so later groups gain the listener and removed ones lose it.
 * Listeners are notified on group add or remove and on data events of type ALL or GEO_REFERENCE.
 * Other event types are ignored.
 */
package de.gallanix.cadenza.diag.structure;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;
import de.gallanix.cadenza.diag.structure.groups.IDataSeriesGroupCollection;
import de.gallanix.cadenza.diag.structure.groups.IDataSeriesGroupCollectionListener;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

public class DataStructureControl {

  private final DDataListener dataListener = new DDataListener() {

    public void dataChanged(final DDataEvent event) {
      if (event.getEventType() == ChartDataSourceDataEventType.ALL
          || event.getEventType() == ChartDataSourceDataEventType.GEO_REFERENCE) {
        notifyListeners();
      }
    }
  };

  /**
   * Groups get or lose the data listener before notifying, so later data events follow the current
   * membership.
   */
  private final IDataSeriesGroupCollectionListener seriesGroupCollectionListener = new IDataSeriesGroupCollectionListener() {

    public void dataSeriesGroupRemoved(final DDataSeriesGroup group) {
      group.getDataManager().removeDataListener(dataListener);
      notifyListeners();
    }

    public void dataSeriesGroupAdded(final DDataSeriesGroup group) {
      group.getDataManager().addDataListener(dataListener);
      notifyListeners();
    }
  };

  private final ListenerList listenerList = new ListenerList();

  public DataStructureControl(final IDataSeriesGroupCollection groupCollection) {
    for (int index = 0; index < groupCollection.getDataSeriesGroupCount(); index++) {
      final DDataSeriesGroup group = groupCollection.getDataSeriesGroup(index);
      group.getDataManager().addDataListener(dataListener);
    }
    groupCollection.addDataSeriesGroupCollectionListener(seriesGroupCollectionListener);
  }

  public void addStructureListener(final IDataStructureChangedListener listener) {
    listenerList.add(listener);
  }

  public void removeStructureListener(final IDataStructureChangedListener listener) {
    listenerList.remove(listener);
  }

  /**
   * Calls dataStructureChanged on each registered listener through ListenerList.forAllDo. The cast
   * holds because addStructureListener accepts only that type.
   */
  private void notifyListeners() {
    listenerList.forAllDo(new IListenerClosure() {

      public void execute(final Object input) {
        final IDataStructureChangedListener listener = (IDataStructureChangedListener)input;
        listener.dataStructureChanged();
      }
    });
  }
}
