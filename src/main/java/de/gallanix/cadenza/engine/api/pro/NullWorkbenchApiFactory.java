/*
 * Supplies no workbench API: createApi returns null for every model, so callers must handle a
 * missing workbench API.
 */
package de.gallanix.cadenza.engine.api.pro;

import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;

public class NullWorkbenchApiFactory implements IWorkbenchApiFactory {

  @Override
  public IWorkbenchApi createApi(ICadenzaModel model) {
    return null;
  }

}
