/*
 * Executor obtained from a factory for one editable source; it builds that source's table result,
 * which can fail with ExecutionFailedException, and reports its object type.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResult;

public interface IEditableResultSourceExecutor {

  public ITableResult createTableResult() throws ExecutionFailedException;

  public ICadenzaObjectType getCadenzaObjectType();

}
