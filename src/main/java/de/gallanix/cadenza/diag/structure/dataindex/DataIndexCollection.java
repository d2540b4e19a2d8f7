/*
 * Keeps a list of cell keys that may only name groups held by the given group collection. It drops
 * a group's keys when that collection reports the group removed, and the listener is registered in
 * the constructor, so pruning applies from construction on.
 */
package de.gallanix.cadenza.diag.structure.dataindex;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.structure.groups.DataSeriesGroupCollectionAdapter;
import de.gallanix.cadenza.diag.structure.groups.IDataSeriesGroupCollection;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class DataIndexCollection {

  private final IDataSeriesGroupCollection groups;
  private final List dataIndices;

  public DataIndexCollection(IDataSeriesGroupCollection groups) {
    this.dataIndices = new ArrayList();
    this.groups = groups;
    this.groups.addDataSeriesGroupCollectionListener(new DataSeriesGroupCollectionAdapter() {
      @Override
      public void dataSeriesGroupRemoved(DDataSeriesGroup group) {
        removeDataIndices(group);
      }
    });
  }

  private void removeDataIndices(DDataSeriesGroup group) {
    // Iterates over a snapshot array, so removing from the live list cannot shift the loop. Each
    // snapshot entry removes one equal element, so every duplicate key for the group is removed.
    DataIndex[] allDataIndices = getDataIndices();
    for (int index = 0; index < allDataIndices.length; index++) {
      if (allDataIndices[index].getDataSeriesGroup() == group) {
        dataIndices.remove(allDataIndices[index]);
      }
    }
  }

  public synchronized void addDataIndex(DataIndex index) {
    // The argument check requires the key's group to be currently held by the group collection.
    Ensure.ensureArgumentTrue("Incorrect data series group", groups.contains(index
        .getDataSeriesGroup()));
    dataIndices.add(index);
  }

  public synchronized DataIndex[] getDataIndices() {
    return (DataIndex[])dataIndices.toArray(new DataIndex[dataIndices.size()]);
  }

  public void clear() {
    dataIndices.clear();
  }

  public boolean contains(DataIndex dataIndex) {
    return dataIndices.contains(dataIndex);
  }
}
