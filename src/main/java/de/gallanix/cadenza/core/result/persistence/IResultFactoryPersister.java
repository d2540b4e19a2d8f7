/*
 * Converts a result factory to an XML element and back; each implementation is found in a
 * persister registry by its persistence key.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.persister.IPersister;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.io.DisyIOException;

import org.dom4j.Element;

public interface IResultFactoryPersister extends IPersister {

  /**
   * Rebuilds a factory from the element, chaining it onto the given source factory, with the other
   * arguments as loading context.
   */
  public ITableResultFactory load(Element element, ITableResultFactory sourceResultFactory,
      ITemplateDescriptionProvider templateDescriptionProvider, RepositoryReference parentRepositoryReference,
      DataSourceCategory category) throws PreconditionFailedException, ExecutionFailedException;

  /**
   * Writes the factory's own state into an element whose type the writer has already set.
   */
  public void save(Element element, ITableResultFactory resultFactory) throws DisyIOException;

}
