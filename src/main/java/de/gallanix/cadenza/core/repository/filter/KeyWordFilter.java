/*
 * Accepts a navigator item only when its metadata strings contain the keyword. Each check builds a
 * RepositoryItemId from the item's type, id name and repository name, and asks the filter map for
 * that item's string set.
 */
package de.gallanix.cadenza.core.repository.filter;

import de.gallanix.cadenza.core.navigator.IItemNodeData;

public class KeyWordFilter implements IRepositoryItemDataFilter {

  private final IRepositoryItemFilterMapExtension filterMap;
  private final String keyword;

  public KeyWordFilter(IRepositoryItemFilterMapExtension filterMap, String keyword) {
    this.filterMap = filterMap;
    this.keyword = keyword;
  }

  @Override
  public boolean accept(IItemNodeData itemData) {
    // RepositoryItemId equality covers all three parts, so an item that differs in any one of them
    // gets a different lookup.
    RepositoryItemId repositoryItemId = new RepositoryItemId(itemData.getType(), itemData.getId().getIdName(), itemData
        .getRepositoryReference().getRepositoryName());
    MetaDataStringSet metaDataStringSet = filterMap.getMetaDataStringSet(repositoryItemId);
    // Items with no set are rejected, and the keyword must equal a stored string exactly, case
    // included.
    return metaDataStringSet != null && metaDataStringSet.containsString(keyword);
  }
}
