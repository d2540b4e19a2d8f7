/*
 * Fixed set of three walk modes; the private constructor keeps them the only instances, so they
 * compare by identity.
 */
package de.gallanix.cadenza.core.repository.walk;

public class TreeWalkMode {

  public static final TreeWalkMode LINKED_REPOSITORIES = new TreeWalkMode();
  public static final TreeWalkMode ROOT_REPOSITORY = new TreeWalkMode();
  public static final TreeWalkMode REPOSITORIES_ONLY = new TreeWalkMode();

  private TreeWalkMode() {
    // disallow creation of instances
  }

}
