/*
 * Creates a new WorkbenchApi for the given model on every call; the factory keeps no state.
 */
package de.gallanix.cadenza.pro.engine.api;

import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.engine.api.pro.IWorkbenchApiFactory;

public class WorkbenchApiFactory implements IWorkbenchApiFactory {

	@Override
	public IWorkbenchApi createApi(ICadenzaModel cadenzaModel) {
		return new WorkbenchApi(cadenzaModel);
	}

}
