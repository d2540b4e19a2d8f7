/*
 * Fixed node data built entirely from constructor arguments: type, node id, repository reference,
 * print name and visible type are stored as given and returned unchanged.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.RepositoryReference;

public class DefaultNodeData implements IItemNodeData {

  private final String type;
  private final INodeId id;
  private final RepositoryReference repositoryReference;
  private final String printName;
  private final String visibleType;

  /**
   * Arguments are stored without null checks; the tree later reads the id's name to detect
   * duplicate ids among siblings.
   */
  public DefaultNodeData(final String type,
                         final INodeId id,
                         final RepositoryReference repositoryReference,
                         final String printName,
                         final String visibleType) {
    this.type = type;
    this.id = id;
    this.repositoryReference = repositoryReference;
    this.printName = printName;
    this.visibleType = visibleType;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public INodeId getId() {
    return id;
  }

  /**
   * Renaming is rejected because the print name is final, so RawNavigatorTree.renameNode throws
   * UnsupportedOperationException for nodes carrying this data.
   */
  @Override
  public void setPrintName(final String newName) {
    throw new UnsupportedOperationException("Rename not possible");
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return repositoryReference;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public String getVisibleType() {
    return visibleType;
  }
}
