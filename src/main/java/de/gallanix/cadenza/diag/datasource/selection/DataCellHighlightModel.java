/*
 * Marks data cells as highlighted for a short time and tells listeners when the highlight ends.
 * setHighlighted queues a cell, startHighlighting moves the queue into the highlighted list and
 * schedules a task on a shared daemon timer that about 700 ms later removes that batch and fires
 * one event covering its bounding rows and columns. setAdjusting nests batches: while its count is
 * above zero, queued cells are held back, and the call that brings the count to zero flushes them
 * as one batch. State is guarded by the model's monitor; events are delivered on the timer thread.
 */
package de.gallanix.cadenza.diag.datasource.selection;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.thread.TimerFactory;
import net.gallanix.commons.core.util.Range;

public class DataCellHighlightModel {

  /**
   * Static, so one timer thread serves every model instance.
   */
  private static final Timer timer = TimerFactory.createTimer(true, "DataCell Highlighting");

  private final ListenerList listenerList = new ListenerList();

  /**
   * Value equality lets contains and remove match a freshly built coordinate against stored ones.
   */
  private static final class DataCoordinate {
    private int rowIndex;
    private int columnIndex;

    public DataCoordinate(int rowIndex, int columnIndex) {
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
    }

    public boolean equals(Object object) {
      if (!(object instanceof DataCoordinate)) {
        return false;
      }
      DataCoordinate other = (DataCoordinate)object;
      return rowIndex == other.rowIndex && columnIndex == other.columnIndex;
    }

    public int hashCode() {
      return rowIndex + 3 * columnIndex;
    }
  }

  private final List highlighted = new ArrayList();
  private int adjustingCount = 0;
  private final List newlyHighlightedCoordinates = new ArrayList();

  public synchronized boolean isDataCellHighlighted(int rowIndex, int columnIndex) {
    return highlighted.contains(new DataCoordinate(rowIndex, columnIndex));
  }

  public synchronized void clear() {
    highlighted.clear();
  }

  public synchronized void setHighlighted(int rowIndex, int columnIndex, boolean selected) {
    DataCoordinate dataCoord = new DataCoordinate(rowIndex, columnIndex);
    // List.remove drops only one matching entry, so a cell added twice keeps one entry until the
    // timer removes the rest.
    if (!selected) {
      highlighted.remove(dataCoord);
    }
    else {
      newlyHighlightedCoordinates.add(dataCoord);
      startHighlighting();
    }
  }

  /**
   * Called with the model's lock held, from setHighlighted and setAdjusting; returns without
   * flushing while a batch is open.
   */
  private void startHighlighting() {
    if (isAdjusting()) {
      return;
    }
    // The copy is the batch the timer task owns; the queue is cleared so later cells form a new
    // batch.
    final List coordinatesToStop = new ArrayList(newlyHighlightedCoordinates);
    highlighted.addAll(coordinatesToStop);
    newlyHighlightedCoordinates.clear();
    // Runs on a shared daemon timer thread about 700 ms later. It touches highlighted only while
    // holding this model's lock.
    timer.schedule(new TimerTask() {
      public void run() {
        synchronized (DataCellHighlightModel.this) {
          highlighted.removeAll(coordinatesToStop);
        }
        // Runs outside the lock, so listeners are called without holding the model's monitor.
        fireDataCellChangeEvent((DataCoordinate[])coordinatesToStop.toArray(new DataCoordinate[coordinatesToStop.size()]));
      }

    },
        700);
  }

  /**
   * An empty batch arises when startHighlighting runs with nothing queued, for example on a
   * setAdjusting call, and fires no event.
   */
  private void fireDataCellChangeEvent(DataCoordinate[] dataCoords) {
    if (dataCoords.length == 0) {
      return;
    }
    int minRowIndex = dataCoords[0].rowIndex;
    int maxRowIndex = dataCoords[0].rowIndex;
    int minColumnIndex = dataCoords[0].columnIndex;
    int maxColumnIndex = dataCoords[0].columnIndex;
    // Builds the bounding box: cells (2,5) and (4,1) give rows 2..4 and columns 1..5.
    for (int index = 1; index < dataCoords.length; index++) {
      minRowIndex = Math.min(minRowIndex, dataCoords[index].rowIndex);
      maxRowIndex = Math.max(maxRowIndex, dataCoords[index].rowIndex);
      minColumnIndex = Math.min(minColumnIndex, dataCoords[index].columnIndex);
      maxColumnIndex = Math.max(maxColumnIndex, dataCoords[index].columnIndex);
    }
    final Range rowRange = new Range(minRowIndex, maxRowIndex);
    final Range columnRange = new Range(minColumnIndex, maxColumnIndex);
    listenerList.forAllDo(new IListenerClosure() {
      public void execute(Object input) {
        IDataCellListener listener = (IDataCellListener)input;
        listener.dataCellChanged(rowRange, columnRange);
      }
    });
  }

  public void addDataCellListener(IDataCellListener listener) {
    listenerList.add(listener);
  }

  /**
   * Calls must be paired; the false call that brings the count from 1 to 0 flushes everything
   * queued meanwhile.
   */
  public synchronized void setAdjusting(boolean adjusting) {
    if (adjusting) {
      adjustingCount++;
    }
    else {
      if (adjustingCount == 0) {
        throw new IllegalStateException("No adjusting started to end");
      }
      adjustingCount--;
    }
    startHighlighting();
  }

  public boolean isAdjusting() {
    return (adjustingCount > 0);
  }
}
