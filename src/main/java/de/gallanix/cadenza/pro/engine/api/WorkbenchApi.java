/*
 * Workbench API bound to one model: setting the current result copies that result's context into
 * the model's result management.
 */
package de.gallanix.cadenza.pro.engine.api;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.engine.api.result.EngineResult;

public class WorkbenchApi implements IWorkbenchApi {

	private final ICadenzaModel cadenzaModel;

	public WorkbenchApi(ICadenzaModel cadenzaModel) {
		this.cadenzaModel = cadenzaModel;
	}

	@Override
	public void setCurrentResult(IResult result) {
		// The cast assumes every result is an EngineResult; any other IResult implementation fails
		// with ClassCastException.
		EngineResult engineResult = (EngineResult) result;
		cadenzaModel.getResultManagement().setResultContext(engineResult.getResultContext());
	}

}
