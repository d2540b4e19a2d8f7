package de.gallanix.cadenza.core.repository.filter;

import de.gallanix.cadenza.core.navigator.IItemNodeData;

public interface IRepositoryItemDataFilter {

  /**
   * Shared filter that accepts every item, for callers that need a filter but want no restriction.
   */
  public static final IRepositoryItemDataFilter ALL_FILTER = new IRepositoryItemDataFilter() {
    @Override
    public boolean accept(IItemNodeData itemData) {
      return true;
    }
  };

  /**
   * Returns true if the {@link IItemNodeData} is accepted by the filter.
   * 
   * @param itemData
   *          the {@link IItemNodeData} which is checked for acceptance.
   * @return true if the item is accepted.
   */
  public boolean accept(IItemNodeData itemData);

}
