/*
 * Extension point that takes an already transformed table result and returns a chained result for
 * the named selector and data source category, or fails with ExecutionFailedException.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.result.ITableResult;

public interface ISelectorChainingExtension extends ICadenzaModelExtension {

	public ITableResult createChainingResult(ITableResult tableResult, String selectorName, DataSourceCategory dataSourceCategory)
			throws ExecutionFailedException;
}
