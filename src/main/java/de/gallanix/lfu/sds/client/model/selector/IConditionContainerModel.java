package de.gallanix.lfu.sds.client.model.selector;

import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;

/** What holds condition models: gives them their selector and its context. */
public interface IConditionContainerModel {

  public IConditionContainerModelContext getContext();

  /**
   * Condition models reach their selector through this; a SelectorModel returns itself.
   */
  public SelectorModel getSelectorModel();
}
