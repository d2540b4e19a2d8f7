/*
 * Read access, appending, membership tests and listener registration for an ordered sequence of
 * data series groups. Removal is not part of this contract; the concrete collection provides it.
 */
package de.gallanix.cadenza.diag.structure.groups;

import de.gallanix.cadenza.diag.DDataSeriesGroup;

public interface IDataSeriesGroupCollection {

  public abstract int getDataSeriesGroupCount();

  public abstract DDataSeriesGroup getDataSeriesGroup(int index);

  public abstract void addDataSeriesGroup(DDataSeriesGroup group);

  public abstract void addDataSeriesGroupCollectionListener(
      IDataSeriesGroupCollectionListener listener);

  public abstract boolean contains(DDataSeriesGroup dataSeriesGroup);

  public abstract int indexOf(DDataSeriesGroup group);
}
