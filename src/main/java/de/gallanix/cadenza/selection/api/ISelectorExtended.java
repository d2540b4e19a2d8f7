package de.gallanix.cadenza.selection.api;

import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;

/**
 * Selector of the selection engine: gives access to its model and to the result of its last
 * execution.
 */
public interface ISelectorExtended extends ISelector {

  /**
   * Both accessors exist only on this type, so code holding a plain ISelector must cast to reach
   * them.
   */
  public SelectorModel getSelectorModel();

  public ISelectorResult getResult();
}
