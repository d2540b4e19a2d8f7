/*
 * Visitor with one overload for folder descriptions and one for item descriptions.
 */
package de.gallanix.cadenza.core.repository;

public interface IFolderItemVisitor {
  public void visit(IRepositoryFolderDescription folderDescription);

  public void visit(IRepositoryItemDescription itemDescription);
}
