/*
 * Wraps a required path string that may still hold unresolved references. Two instances are equal,
 * and hash alike, exactly when their strings match.
 */
package de.gallanix.cadenza.core.resources;

import net.gallanix.commons.core.util.Ensure;

public class UnresolvedPath {

  private final String pathString;

  public UnresolvedPath(String pathString) {
    Ensure.ensureArgumentNotNull(pathString);
    this.pathString = pathString;
  }

  @Override
  public int hashCode() {
    return pathString.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // A null or foreign argument fails instanceof, so the result is false.
    if (!(obj instanceof UnresolvedPath)) {
      return false;
    }
    UnresolvedPath other = (UnresolvedPath) obj;
    return pathString.equals(other.pathString);
  }

  public String getPathString() {
    return pathString;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '{' + pathString + '}';
  }

}
