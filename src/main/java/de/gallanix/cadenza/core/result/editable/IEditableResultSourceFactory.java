/*
 * Builds editable result sources of one type from their data and default attributes, and builds
 * executors for them. getType is the registry key, so it must match the type reported by the data
 * and sources it handles.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

public interface IEditableResultSourceFactory<T extends IEditableResultSource, D extends IEditableResultSourceData> {

  public T createResultSource(DataSourceCategory dataSourceCategory,
      D resultSourceData,
      AttributeContext defaultAttributes) throws ExecutionFailedException;

  public IEditableResultSourceExecutor createResultSourceExecutor(T resultSource)
      throws ExecutionFailedException;

  public String getType();

}
