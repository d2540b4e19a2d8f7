/*
 * Repository item data for a URL item, consisting of an internal flag and a target string.
 */
package de.gallanix.cadenza.core.navigator.url;

import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

public interface IUrlRepositoryItemData extends IRepositoryItemData {

  boolean isInternal();

  String getTarget();
}
