/*
 * Creates processor objects for selector repository items in a Cadenza session. create takes the
 * session's selector management engine, the repository's default data source category and the
 * item's object key. It hands them to a new SelectorProcessorObject, which asks the engine for a
 * selector model only when one is requested.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.engine.processor.AbstractProcessorObjectFactory;
import de.gallanix.cadenza.engine.processor.IProcessorObject;
import de.gallanix.cadenza.engine.repository.IScriptingRepositoryItem;
import de.gallanix.cadenza.engine.session.ICadenzaSession;
import de.gallanix.lfu.sds.client.model.ISelectorManagementEngine;

public class SelectorFactory extends AbstractProcessorObjectFactory {

	public SelectorFactory() {
		// Passes "Selector" to the base factory constructor.
		super("Selector");
	}

	@Override
	public IProcessorObject create(ICadenzaSession session, IScriptingRepositoryItem repositoryModel) {
		// The cast assumes the session's engine implements ISelectorManagementEngine; any other
		// object makes create throw ClassCastException.
		final ISelectorManagementEngine selectorManagementEngine = (ISelectorManagementEngine) session.getSelectorManagementEngine();

		return new SelectorProcessorObject(session.getCadenzaModel().getRepositoryModel().getRepository().getDataSourceCategories().getDefaultCategory(), selectorManagementEngine, repositoryModel
				.getRepositoryObjectKey());
	}
}
