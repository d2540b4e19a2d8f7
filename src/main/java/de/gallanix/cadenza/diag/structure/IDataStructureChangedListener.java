/*
 * Callback that DataStructureControl fires when group membership or data structure changes.
 */
package de.gallanix.cadenza.diag.structure;

public interface IDataStructureChangedListener {
  
  public void dataStructureChanged();

}
