/*
 * Wraps one selector, identified by internal name and data source category, as a processor object.
 * It holds no model itself: getCadenzaObject and getSelectorModel ask the management engine for
 * one on every call. The engine is also exposed so callers can build further models from it.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.information.RepositoryItemObjectKey;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.engine.processor.IProcessorObject;
import de.gallanix.lfu.sds.client.model.ISelectorManagementEngine;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;

public class SelectorProcessorObject implements IProcessorObject {
	private final ISelectorManagementEngine selManEngine;
	private final String internalSelectorName;
	private final DataSourceCategory category;

	public SelectorProcessorObject(final DataSourceCategory category, final ISelectorManagementEngine selManEngine,
			final RepositoryItemObjectKey objectKey) {
		// The repository key is turned into a string with getAsString, and that string is the
		// internal selector name later handed to the engine.
		this(category, selManEngine, objectKey.getAsString());
	}

	public SelectorProcessorObject(final DataSourceCategory category, final ISelectorManagementEngine selManEngine,
			final String internalSelectorName) {
		this.selManEngine = selManEngine;
		this.internalSelectorName = internalSelectorName;
		this.category = category;
	}

	public String getType() {
		return "disy.Selector";
	}

	public Object getCadenzaObject() {
		return getSelectorModel();
	}

	public SelectorModel getSelectorModel() {
		// Nothing is cached, so with IndependentSelectorManagementEngine each call yields a new
		// SelectorModel with its own context; keep the returned model if the same instance is
		// needed again.
		return selManEngine.createSelectorModel(internalSelectorName, this.category);
	}

	public ISelectorManagementEngine getSelectorManagementEngine() {
		return selManEngine;
	}
}
