/*
 * Runs a selector named by the caller against a model and wraps the outcome as a table-result
 * factory. It obtains the context factory from the platform's extensions, creates a context for
 * the model and takes its selection API. It then looks up the selector descriptor by name, loads
 * the selector and executes it. Execution happens inside create, before the factory is returned.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;

public class SelectorTableResultFactoryFactory {

	public ITableResultFactory create(ICadenzaModel cadenzaModel, String selectorName)
			throws ProcessConfigurationException,
			ProcessExecutionFailedException {
		ISelectionApi selectionApi = getSelectionApi(cadenzaModel);
		ISelectorDescriptor selectorDescriptor = selectionApi
				.getSelectorDescriptor(selectorName);
		ISelector selector = selectionApi.loadSelector(selectorDescriptor);
		// The selection API result is cast to EngineResult; any other result type fails here with
		// ClassCastException.
		EngineResult engineResult = (EngineResult) selectionApi
				.execute(selector);
		return new EngineTableResultFactory(engineResult);
	}

	private ISelectionApi getSelectionApi(final ICadenzaModel cadenzaModel) {
		// The engine module must be registered on the platform, since it registers the context
		// factory as a platform extension.
		CadenzaContextFactory contextFactory = cadenzaModel.getPlatform()
				.getExtensionProvider().getRequiredExtension(CadenzaContextFactory.class);
		// A fresh context is created on every create call; none is reused.
		final ICadenzaContext cadenzaContext = contextFactory
				.createCadenzaContext(cadenzaModel);
		return cadenzaContext.getSelectionApi();
	}

}
