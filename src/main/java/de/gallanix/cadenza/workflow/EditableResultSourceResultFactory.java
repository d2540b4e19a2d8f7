/*
 * Presents an IEditableResultSourceExecutor as an ITableResultFactory. Table creation and the
 * object type are delegated to that executor.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceExecutor;

public class EditableResultSourceResultFactory implements ITableResultFactory {

  private final IEditableResultSourceExecutor resultSourceExecutor;

  public EditableResultSourceResultFactory(IEditableResultSourceExecutor resultSourceExecutor) {
    this.resultSourceExecutor = resultSourceExecutor;
  }

  /**
   * The given source factory is ignored. The copy wraps the same executor, so deriving a factory
   * from a source never changes the table it produces.
   */
  @Override
  public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceResultFactory) {
    return new EditableResultSourceResultFactory(resultSourceExecutor);
  }

  @Override
  public ITableResult createTableResult() throws ExecutionFailedException {
    return resultSourceExecutor.createTableResult();
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return resultSourceExecutor.getCadenzaObjectType();
  }

  /**
   * This factory cannot be persisted. Any caller that asks for a persistence key gets
   * UnsupportedOperationException.
   */
  @Override
  public String getPersistenceKey() {
    throw new UnsupportedOperationException("not persistable");
  }

}
