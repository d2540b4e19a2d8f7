/*
 * Adapts a result management to the table result factory interface by returning whichever result
 * is current at call time. Two calls may therefore return different results if the context changes
 * between them. This factory cannot be persisted or derived for another source.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

public class ResultManagementCurrentTableResultFactory implements ITableResultFactory {

  private final IResultManagement resultManagement;

  public ResultManagementCurrentTableResultFactory(IResultManagement resultManagement) {
    this.resultManagement = resultManagement;
  }

  /**
   * Returns the current result of the result management instead of creating a new one.
   */
  public ITableResult createTableResult() {
    return resultManagement.getResult();
  }

  /**
   * {@inheritDoc}
   */
  public ICadenzaObjectType getCadenzaObjectType() {
    // While the empty context is installed, getResult is null and this call throws a
    // NullPointerException.
    return resultManagement.getResult().getCadenzaObjectType();
  }

  /**
   * {@inheritDoc}
   */
  public String getPersistenceKey() {
    throw new UnsupportedOperationException("resultFactory is not persistable");
  }

  /**
   * {@inheritDoc}
   */
  public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceResultFactory) {
    throw new UnsupportedOperationException();
  }
}
