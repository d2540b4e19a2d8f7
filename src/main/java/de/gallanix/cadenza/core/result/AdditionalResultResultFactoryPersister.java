/*
 * Saves an additional-result factory as just its index attribute. On load it restores the factory
 * against the given source factory, which supplies both the parent result and the factory used for
 * later rebinding.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class AdditionalResultResultFactoryPersister implements IResultFactoryPersister {

  public static final String PERSISTENCE_KEY = "AdditionalResultFactory"; //$NON-NLS-1$

  /**
   * Attribute name under which save writes the index as an integer and load reads it back.
   */
  private static final String ATT_INDEX = "index"; //$NON-NLS-1$

  @Override
  public String getPersistenceKey() {
    return AdditionalResultResultFactoryPersister.PERSISTENCE_KEY;
  }

  @Override
  public ITableResultFactory load(
      Element resultElement,
      ITableResultFactory sourceResultFactory,
      ITemplateDescriptionProvider templateDescriptionProvider,
      RepositoryReference repositoryReference,
      DataSourceCategory category) throws PreconditionFailedException, ExecutionFailedException {
    try {
      // The source result is built eagerly during load, so load throws any failure from building
      // it.
      return new AdditionalResultResultFactory(sourceResultFactory.createTableResult(), sourceResultFactory, ElementUtilities
          .getRequiredIntAttributeValue(resultElement, ATT_INDEX));
    }
    catch (XmlParseException e) {
      // An XmlParseException from reading the index is rethrown as ExecutionFailedException, one
      // of the types load declares.
      throw new ExecutionFailedException(e);
    }
  }

  @Override
  public void save(Element resultElement, ITableResultFactory resultFactory) {
    // Precondition: resultFactory must be an AdditionalResultResultFactory, otherwise this cast
    // throws ClassCastException.
    int index = ((AdditionalResultResultFactory) resultFactory).getIndex();
    ElementUtilities.addAttribute(resultElement, ATT_INDEX, index);
  }

}
