/*
 * Ordered list of data series groups that tells registered listeners about each addition and
 * removal. Listeners run after the list has changed, so inside a callback contains and indexOf
 * already reflect the new state. The data index collection relies on the removal callback to prune
 * its keys.
 */
package de.gallanix.cadenza.diag.structure.groups;

import de.gallanix.cadenza.diag.DDataSeriesGroup;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;

public class DataSeriesGroupCollection implements IDataSeriesGroupCollection {

  private final List dataSeriesGroups;

  private final ListenerList listenerList;

  public DataSeriesGroupCollection() {
    this.dataSeriesGroups = new ArrayList();
    this.listenerList = new ListenerList();
  }

  @Override
  public int getDataSeriesGroupCount() {
    return dataSeriesGroups.size();
  }

  @Override
  public DDataSeriesGroup getDataSeriesGroup(int index) {
    return (DDataSeriesGroup)dataSeriesGroups.get(index);
  }

  @Override
  public void addDataSeriesGroup(final DDataSeriesGroup group) {
    // Null groups are rejected but duplicates are not, so the same group can appear twice and
    // indexOf then returns its first position.
    Ensure.ensureArgumentNotNull(group);
    this.dataSeriesGroups.add(group);
    listenerList.forAllDo(new IListenerClosure() {
      @Override
      public void execute(Object input) {
        ((IDataSeriesGroupCollectionListener)input).dataSeriesGroupAdded(group);
      }
    });
  }

  public void removeDataSeriesGroup(final DDataSeriesGroup group) {
    // Absent groups return early, so listeners hear only about groups that were really in the
    // list. List.remove drops just the first occurrence.
    if (!dataSeriesGroups.contains(group)) {
      return;
    }
    this.dataSeriesGroups.remove(group);
    listenerList.forAllDo(new IListenerClosure() {
      @Override
      public void execute(Object input) {
        ((IDataSeriesGroupCollectionListener)input).dataSeriesGroupRemoved(group);
      }
    });
  }

  public List getAllGroups() {
    // Returns a new list, so callers can change it without affecting this collection.
    return new ArrayList(this.dataSeriesGroups);
  }

  @Override
  public boolean contains(DDataSeriesGroup dataSeriesGroup) {
    return dataSeriesGroups.contains(dataSeriesGroup);
  }

  @Override
  public void addDataSeriesGroupCollectionListener(IDataSeriesGroupCollectionListener listener) {
    listenerList.add(listener);
  }

  @Override
  public int indexOf(DDataSeriesGroup group) {
    return dataSeriesGroups.indexOf(group);
  }
}
