package net.gallanix.commons.core.grouped;

/** An item together with the id of the group it belongs to. */
public interface IGroupedItem<G, T> {

  G getGroupId();

  /**
   * Goes into the group named by getGroupId.
   */
  T getItem();
}
