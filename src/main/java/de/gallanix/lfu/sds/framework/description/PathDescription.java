/*
 * Holds a description together with the path of names that leads to it.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.repository.IDescription;

public class PathDescription {

  private final String[] path;
  private final IDescription description;

  public PathDescription(String[] path, IDescription description) {
    // The array is kept as given and not copied, so later changes to the caller's array show
    // through getPath.
    this.path = path;
    this.description = description;
  }

  public String[] getPath() {
    return path;
  }

  public IDescription getDescription() {
    return description;
  }
}
