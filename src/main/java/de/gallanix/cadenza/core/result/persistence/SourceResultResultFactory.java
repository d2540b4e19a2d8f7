/*
 * A pass-through factory that hands result creation and the object type to the source factory it
 * wraps and adds no processing of its own. It is saved and loaded under the key of
 * SourceResultResultFactoryPersister.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

public class SourceResultResultFactory implements ITableResultFactory {

  private final ITableResultFactory sourceResultFactory;

  public SourceResultResultFactory(ITableResultFactory sourceResultFactory) {
    this.sourceResultFactory = sourceResultFactory;
  }

  @Override
  public ITableResult createTableResult() throws ExecutionFailedException, PreconditionFailedException {
    // Just pass the source result.
    return sourceResultFactory.createTableResult();
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return sourceResultFactory.getCadenzaObjectType();
  }

  @Override
  public String getPersistenceKey() {
    return SourceResultResultFactoryPersister.PERSISTENCE_KEY;
  }

  /**
   * Rebinding to another source wraps only that source, so the new factory keeps no link to this
   * one.
   */
  @Override
  public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceFactory) {
    return new SourceResultResultFactory(sourceFactory);
  }

}
