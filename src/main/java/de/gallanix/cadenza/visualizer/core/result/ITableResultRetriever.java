/*
 * Contract for deriving a table result from a given result and model, where the derivation may
 * fail with ExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.core.result;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;

public interface ITableResultRetriever {

  public ITableResult retrieveTableResult(ITableResult result, ICadenzaModel cadenzaModel)
      throws ExecutionFailedException;
}
