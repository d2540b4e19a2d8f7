package de.gallanix.cadenza.core.resources;

import net.gallanix.commons.core.util.Ensure;

/**
 * Keeps the unresolved path of a resource; two resources of the same class with the same
 * unresolved path are equal.
 */
public abstract class AbstractResource implements IResource {

  /**
   * Never null; equality and hash code rest only on this path.
   */
  private final UnresolvedPath unresolvedPath;

  protected AbstractResource(UnresolvedPath unresolvedPath) {
    Ensure.ensureArgumentNotNull(unresolvedPath);
    this.unresolvedPath = unresolvedPath;
  }

  @Override
  public UnresolvedPath getUnresolvedPath() {
    return unresolvedPath;
  }

  @Override
  public boolean equals(Object obj) {
    // The exact class match keeps a subclass from equalling its parent, so equals stays symmetric.
    return obj != null && obj.getClass() == getClass()
        && unresolvedPath.equals(((AbstractResource) obj).unresolvedPath);
  }

  @Override
  public int hashCode() {
    return unresolvedPath.hashCode();
  }
}
