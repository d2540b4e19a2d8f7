/*
 * Holds the fixed data of an item node in the navigator: id, object type, print name, visible
 * type, repository reference and property provider. The first two constructors both delegate to
 * the six-argument one, which alone assigns the fields. Every field is final and renaming throws,
 * so a node keeps its print name for its whole life.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.INavigatorPropertyProvider;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.properties.NavigatorPropertyProvider;

@SuppressWarnings({"PMD.AbstractClassWithoutAbstractMethod"})
public abstract class AbstractItemNodeData implements IItemNodeData {

  private final RepositoryReference repositoryReference;
  private final INodeId nodeId;
  private final String objectType;
  private final String printName;
  private final String visibleType;
  private final INavigatorPropertyProvider propertyProvider;

  // Takes the id from the item's name and the print name from its display name. The visible type
  // and the tree-path property provider also come from the description, so itemDesc must not be
  // null.
  public AbstractItemNodeData(String objectType, IRepositoryItemDescription itemDesc, RepositoryReference repositoryReference) {
    this(
        objectType,
        new NodeId(itemDesc.getName()),
        repositoryReference,
        itemDesc.getDisplayName(),
        itemDesc.getVisibleType(),
        itemDesc.getTreePathNavigatorPropertyProvider());
  }

  // Supplies a new NavigatorPropertyProvider, so each node built this way gets its own provider
  // instance.
  public AbstractItemNodeData(
      String objectType,
      INodeId nodeId,
      RepositoryReference repositoryReference,
      String printName,
      String visibleType) {
    this(objectType, nodeId, repositoryReference, printName, visibleType, new NavigatorPropertyProvider());
  }

  // Assigns the arguments unchecked, so null values are stored and later returned as they are.
  public AbstractItemNodeData(
      String objectType,
      INodeId nodeId,
      RepositoryReference repositoryReference,
      String printName,
      String visibleType,
      INavigatorPropertyProvider propertyProvider) {
    this.objectType = objectType;
    this.repositoryReference = repositoryReference;
    this.nodeId = nodeId;
    this.printName = printName;
    this.visibleType = visibleType;
    this.propertyProvider = propertyProvider;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  // Always throws, because printName is final and cannot change; callers must not offer a rename
  // for these nodes.
  public void setPrintName(String newName) {
    throw new UnsupportedOperationException("Rename not supported");
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return repositoryReference;
  }

  @Override
  public String getVisibleType() {
    return visibleType;
  }

  @Override
  public INodeId getId() {
    return nodeId;
  }

  @Override
  public String getType() {
    return objectType;
  }

  @Override
  public INavigatorPropertyProvider getPropertyProvider() {
    return propertyProvider;
  }

}
