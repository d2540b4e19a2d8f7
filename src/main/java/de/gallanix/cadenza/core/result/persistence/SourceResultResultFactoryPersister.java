/*
 * Persister for the pass-through factory. That factory carries no state, so saving writes nothing
 * and loading just wraps whatever source factory the caller supplies.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.ITableResultFactory;

import org.dom4j.Element;

public class SourceResultResultFactoryPersister implements IResultFactoryPersister {

  /**
   * Written as the element type and used as the registry key.
   */
  public static final String PERSISTENCE_KEY = "ResultManagementFactory";

  @Override
  public String getPersistenceKey() {
    return PERSISTENCE_KEY;
  }

  @Override
  public ITableResultFactory load(Element element, ITableResultFactory sourceResultFactory,
      ITemplateDescriptionProvider templateDescriptionProvider, RepositoryReference parentRepositoryReference,
      DataSourceCategory category) {
    // The element, provider, reference and category are ignored, and the result depends on the
    // source factory alone.
    return new SourceResultResultFactory(sourceResultFactory);
  }

  @Override
  public void save(Element element, ITableResultFactory resultFactory) {
    // Nothing to do.
  }

}
