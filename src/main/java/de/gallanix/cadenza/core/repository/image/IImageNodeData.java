/*
 * Navigator node data for an image item, adding a URL for its resource.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.navigator.IItemNodeData;

import java.net.URL;

public interface IImageNodeData extends IItemNodeData {

  URL getResourceUrl();

  @Override
  String getPrintName();
}
