/*
 * Supplies a selection API factory that ignores the given model and returns null for every
 * request.
 */
package de.gallanix.cadenza.engine.api.selection;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;

public class NullSelectionApiFactory implements ISelectionApiFactory {

  public final ISelectionApi createSelectionApi(final ICadenzaModel cadenzaModel) {
    return null;
  }
}
