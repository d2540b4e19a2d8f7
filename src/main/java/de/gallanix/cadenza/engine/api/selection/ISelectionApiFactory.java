/*
 * Declares one factory contract that builds an ISelectionApi from a given ICadenzaModel.
 */
package de.gallanix.cadenza.engine.api.selection;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface ISelectionApiFactory {

  public ISelectionApi createSelectionApi(ICadenzaModel cadenzaModel);
}
