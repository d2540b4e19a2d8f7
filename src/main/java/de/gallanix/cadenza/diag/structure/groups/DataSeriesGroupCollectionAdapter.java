/*
 * Listener whose callbacks do nothing, so a subclass overrides only the event it needs, as the
 * data index collection does for removal.
 */
package de.gallanix.cadenza.diag.structure.groups;

import de.gallanix.cadenza.diag.DDataSeriesGroup;

public class DataSeriesGroupCollectionAdapter implements IDataSeriesGroupCollectionListener {

  @Override
  public void dataSeriesGroupAdded(DDataSeriesGroup group) {
    // nothing to do
  }

  @Override
  public void dataSeriesGroupRemoved(DDataSeriesGroup group) {
    // nothing to do
  }
}
