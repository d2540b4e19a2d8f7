package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

/**
 * Creates table results lazily and names the persister through its persistence key.
 */
public interface ITableResultFactory {

  public ITableResult createTableResult() throws ExecutionFailedException, PreconditionFailedException;

  public ICadenzaObjectType getCadenzaObjectType();

  public String getPersistenceKey();

  /**
   * Creates a result factory bound to the given source result factory.
   * 
   * @param source
   * @return the new or current result factory.
   * @throws ExecutionFailedException
   * @throws PreconditionFailedException
   */
  public ITableResultFactory createResultFactoryForSource(ITableResultFactory source) throws ExecutionFailedException,
      PreconditionFailedException;

}
