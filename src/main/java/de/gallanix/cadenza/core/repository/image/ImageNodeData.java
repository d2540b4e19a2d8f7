/*
 * Navigator node data for an image item that can report where its image resource lives. Either
 * constructor passes the node details to the base class and keeps the URL creator. The resource
 * URL is built on demand from the node's object type and item key.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.navigator.ItemNodeData;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.URL;

public class ImageNodeData extends ItemNodeData implements IImageNodeData {

  private final IUrlCreator urlCreator;

  /**
   * Builds the node from explicit type, key, description and icon file name.
   */
  public ImageNodeData(
      IUrlCreator urlCreator,
      NavigatorObjectType navigatorObjectType,
      IRepositoryItemKey itemKey,
      String objectDescription,
      String iconFileName) {
    super(navigatorObjectType, itemKey, objectDescription, iconFileName);
    this.urlCreator = urlCreator;
  }

  /**
   * Builds the node from a repository item description, resolving its type through the registry.
   */
  public ImageNodeData(
      IUrlCreator urlCreator,
      IRepositoryItemDescription itemDesc,
      String repositoryName,
      IObjectTypeRegistry objectTypeRegistry) {
    super(repositoryName, itemDesc, objectTypeRegistry);
    this.urlCreator = urlCreator;
  }

  @Override
  public URL getResourceUrl() {
    // Computed on each call rather than stored, so it follows whatever the URL creator returns for
    // this type and key.
    return urlCreator.createUrl(getNavigatorObjectType(), getItemKey());
  }
}
