/*
 * Visitor over a RepositoryLocation with separate callbacks for central and local locations.
 */
package de.gallanix.cadenza.core.repository;

public interface IRepositoryLocationVisitor {

  public abstract void visitCentral(RepositoryLocation repositoryLocation);

  public abstract void visitLocal(RepositoryLocation repositoryLocation);

}
