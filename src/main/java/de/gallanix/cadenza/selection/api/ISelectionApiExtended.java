package de.gallanix.cadenza.selection.api;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;

/**
 * Selection API of the selection engine, which can also load a selector from its description.
 */
public interface ISelectionApiExtended extends ISelectionApi {

  /**
   * Returns the extended selector type, so callers reach its model and result without casting a
   * plain ISelector.
   */
  public ISelectorExtended loadSelector(
      PrintNamedDescription<ISelectorDescription> namedSelectorDescription,
      DataSourceCategory category);
}
