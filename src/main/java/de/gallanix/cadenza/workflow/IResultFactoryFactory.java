/*
 * Contract for an object that builds a table result factory from repository context layered on a
 * source factory, and that writes its own settings into an XML element.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import org.dom4j.Element;

public interface IResultFactoryFactory {

  /**
   * TemplateWorkflow calls this with a reference that combines its repository name with the item
   * key's location. A precondition failure surfaces as PreconditionFailedException.
   */
  public ITableResultFactory create(ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      DataSourceCategory category, RepositoryReference repositoryReference,
      ITableResultFactory sourceResultFactory) throws PreconditionFailedException,
      ExecutionFailedException;

  /**
   * Writes this object's settings below the given owner element.
   */
  public void save(Element ownerElement);
}
