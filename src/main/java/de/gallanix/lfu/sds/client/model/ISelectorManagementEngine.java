/*
 * Builds a selector model from a selector's internal name and data source category;
 * getCadenzaModel gives access to the engine's core model.
 */
package de.gallanix.lfu.sds.client.model;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;

/** Creates selector models of the repository's selectors. */
public interface ISelectorManagementEngine {

  public SelectorModel createSelectorModel(String internalSelectorName, DataSourceCategory category);

  public ICadenzaModel getCadenzaModel();
}
