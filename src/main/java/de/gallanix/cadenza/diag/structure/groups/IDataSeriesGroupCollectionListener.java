/*
 * Callbacks that a group collection invokes with the group just added to or removed from it.
 */
package de.gallanix.cadenza.diag.structure.groups;

import de.gallanix.cadenza.diag.DDataSeriesGroup;

public interface IDataSeriesGroupCollectionListener {

  public abstract void dataSeriesGroupAdded(DDataSeriesGroup group);

  public abstract void dataSeriesGroupRemoved(DDataSeriesGroup group);
}
