/*
 * Immutable, serializable pair of an authorization object's name and its data string. The data is
 * null when only names are known, as in the name-only synchronize overload.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import java.io.Serializable;

public class SynchronizeObjectData implements Serializable {
  
  private final String objectName;
  private final String objectData;

  public SynchronizeObjectData(String objectName, String objectData) {
    this.objectName = objectName;
    this.objectData = objectData;
  }

  public String getObjectName() {
    return objectName;
  }

  public String getObjectData() {
    return objectData;
  }

}
