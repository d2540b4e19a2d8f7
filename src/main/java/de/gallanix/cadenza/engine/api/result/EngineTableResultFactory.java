/*
 * Wraps an already computed EngineResult as an ITableResultFactory, handing out its table result
 * and that result's object type; asking for a persistence key or a source-based factory throws
 * UnsupportedOperationException.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;

public final class EngineTableResultFactory implements ITableResultFactory {

	private final EngineResult engineResult;

	public EngineTableResultFactory(final EngineResult engineResult) {
		this.engineResult = engineResult;
	}

	@Override
	public ITableResult createTableResult() {
		// Builds nothing; delegates to the wrapped EngineResult on every call.
		return engineResult.getTableResult();
	}

	@Override
	public ICadenzaObjectType getCadenzaObjectType() {
		return engineResult.getTableResult().getCadenzaObjectType();
	}

	@Override
	public String getPersistenceKey() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ITableResultFactory createResultFactoryForSource(
			final ITableResultFactory sourceResultFactory) {
		throw new UnsupportedOperationException();
	}
}
