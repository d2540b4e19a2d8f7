/*
 * Declares a factory that builds a workbench API for a given model.
 */
package de.gallanix.cadenza.engine.api.pro;

import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface IWorkbenchApiFactory {

  IWorkbenchApi createApi(ICadenzaModel model);

}
