/*
 * Table result factory that returns the result given at construction on every call instead of
 * producing a new one, and takes its object type from that result. It cannot be persisted, and
 * deriving a factory for another source is unsupported.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

public class StaticResultTableResultFactory implements ITableResultFactory {

  private final ITableResult result;

  public StaticResultTableResultFactory(ITableResult result) {
    this.result = result;
  }

  public ITableResult createTableResult() {
    return result;
  }

  public ICadenzaObjectType getCadenzaObjectType() {
    return result.getCadenzaObjectType();
  }

  public String getPersistenceKey() {
    throw new UnsupportedOperationException("resultFactory is not persistable");
  }

  public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceResultFactory) {
    throw new UnsupportedOperationException();
  }

}
