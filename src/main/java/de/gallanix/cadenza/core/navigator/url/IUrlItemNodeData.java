/*
 * Navigator node data for URL items, exposing their URL-specific item data and the repository key
 * that identifies them.
 */
package de.gallanix.cadenza.core.navigator.url;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public interface IUrlItemNodeData extends IItemNodeData {

  IUrlRepositoryItemData getItemData();

  IRepositoryItemKey getItemKey();
}
