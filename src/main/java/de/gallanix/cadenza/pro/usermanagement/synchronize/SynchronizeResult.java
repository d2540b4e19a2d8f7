/*
 * Outcome of one synchronization of one object type: its singular and plural display names, a
 * deletion count fixed at construction, and the ids of inserted objects, which grow as inserts
 * succeed. The committed count is the size of that id list.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import java.util.ArrayList;
import java.util.List;

public class SynchronizeResult {

  private final int deletedObjectsCount;
  private final String singularName;
  private final String pluralName;
  private final List<Integer> committedObjectIds = new ArrayList<Integer>();

  public SynchronizeResult(String singularName, String pluralName, int deletedObjectsCount) {
    this.singularName = singularName;
    this.pluralName = pluralName;
    this.deletedObjectsCount = deletedObjectsCount;
  }
  
  public void addCommittedObject(int objectId) {
    committedObjectIds.add(objectId);
  }

  /**
   * Returns the internal list itself, so later additions are visible to the caller.
   */
  public List<Integer> getCommittedObjectIds() {
    return committedObjectIds;
  }

  public int getCommittedObjectsCount() {
    return committedObjectIds.size();
  }

  public int getDeletedObjectsCount() {
    return deletedObjectsCount;
  }

  public String getPluralName() {
    return pluralName;
  }

  public String getSingularName() {
    return singularName;
  }

  /**
   * Appends the other result's ids only; this result's names and deletion count stay unchanged.
   */
  public void addCommittedObjectsFrom(SynchronizeResult synchronizeResult) {
    committedObjectIds.addAll(synchronizeResult.committedObjectIds);
  }

}
