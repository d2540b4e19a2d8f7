/*
 * Turns a workflow XML document into a ResultWorkflow or a TemplateWorkflow. The root element must
 * be a workflow tag, followed in order by a source element and an optional template element. The
 * source either holds a ResultFactory element directly or result source data read through the
 * persister registry. A template element adds the template type, name, storage location and the
 * template's own ResultFactory element, and its presence selects TemplateWorkflow.
 */
package de.gallanix.cadenza.workflow.persistence;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.persistence.EditableResultSourceDataReader;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.ResultWorkflow;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.cadenza.workflow.XmlResultFactoryFactory;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.ContractFailedException;

import org.dom4j.Document;
import org.dom4j.Element;

public class WorkflowReader implements IWorkflowPersistenceConstants {

  private final PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry;
  private final RepositoryReference repositoryReference;
  /**
   * Passed to the result source data reader only; the ResultFactory branch does not use it.
   */
  private final String[] pathInNavigator;

  public WorkflowReader(
      PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry,
      RepositoryReference repositoryReference, String[] pathInNavigator) {
    this.persisterRegistry = persisterRegistry;
    this.repositoryReference = repositoryReference;
    this.pathInNavigator = pathInNavigator;
  }

  public IWorkflow read(Document document) throws DisyIOException {

    Element rootElement = DocumentUtilities.getRootElement(document,
        IWorkflowPersistenceConstants.TAG_WORKFLOW);
    // A missing asynchronous attribute means false.
    boolean asynchronous = ElementUtilities
        .getBooleanAttributeValue(rootElement, ATTRIBUTE_ASYNCHRONOUS, false);

    ElementIterator elementIterator = new ElementIterator(rootElement);

    Element sourceElement = elementIterator.nextElement(IWorkflowPersistenceConstants.TAG_SOURCE,
        true);

    String dataSourceName = sourceElement.attributeValue(ATTRIBUTE_DATA_SOURCE);

    boolean editable = ElementUtilities.getBooleanAttributeValue(sourceElement, ATTRIBUTE_EDITABLE,
        false);

    /*
     * if ResultFactory element is found, it's converted to some kind of
     * IEditableResultSourceData
     */
    Element sourceResultFactoryElement = sourceElement.element(ResultFactoryEditableResultSourceData.TYPE);

    IEditableResultSourceData resultSourceData;

    if (sourceResultFactoryElement != null) {
      resultSourceData = new ResultFactoryEditableResultSourceData(sourceResultFactoryElement,
          repositoryReference);
    }
    else {
      ElementIterator iterator = new ElementIterator(sourceElement);
      // Delegates the source's child elements to the registered persisters; the shared iterator
      // lets checkForNoMoreElements reject any child they did not consume.
      resultSourceData = new EditableResultSourceDataReader(persisterRegistry).read(iterator,
          repositoryReference, pathInNavigator);
      iterator.checkForNoMoreElements();

    }
    // Optional; without it the document describes a plain result workflow and the remaining
    // template attributes are never read.
    Element templateElement = elementIterator.nextElement(TAG_TEMPLATE, false);
    if (templateElement == null) {
      return new ResultWorkflow(dataSourceName, editable, asynchronous, resultSourceData);
    }

    // Read from the source element, where WorkflowWriter puts it, and only for template workflows.
    boolean setResult = ElementUtilities.getBooleanAttributeValue(sourceElement, ATTRIBUTE_SET_RESULT,
        false);

    String templateTypeName = ElementUtilities.getRequiredStringAttributeValue(templateElement,
        ATTRIBUTE_TYPE);
    TemplateType templateType;
    try {
      // The stored type string is the template type's user authorization type, as written by
      // WorkflowWriter. An unknown string fails the contract check and becomes a parse error.
      templateType = TemplateType.getByUserAuthorizationType(templateTypeName);
    }
    catch (ContractFailedException exception) {
      throw new XmlParseException(exception);
    }

    String templateName = ElementUtilities.getRequiredStringAttributeValue(templateElement,
        ATTRIBUTE_NAME);
    boolean local = ElementUtilities.getBooleanAttributeValue(templateElement, ATTRIBUTE_LOCAL,
        false);
    // Only the local flag is stored, so a missing or false value places the template in the
    // central repository.
    RepositoryLocation repositoryLocation = local ? RepositoryLocation.LOCAL
        : RepositoryLocation.CENTRAL;

    // Keeps the repository name of the workflow's own reference and swaps in the location from the
    // local flag. For example, a workflow read from a local repository whose template has no local
    // attribute still points to the central repository of that name.
    RepositoryReference actualRepositoryReference = new RepositoryReference(
        repositoryReference.getRepositoryName(), repositoryLocation);

    IRepositoryItemKey itemKey = new RepositoryItemKey(actualRepositoryReference, templateName);
    // Nothing may follow the template element inside the root.
    elementIterator.checkForNoMoreElements();

    // The template must carry its own ResultFactory element; it is kept as XML and only parsed
    // when the workflow creates its result factory.
    Element templateResultFactoryElement = ElementUtilities.getRequiredElement(templateElement,
        ResultFactoryEditableResultSourceData.TYPE);

    return new TemplateWorkflow(repositoryReference, dataSourceName, templateType, itemKey,
        setResult, editable, asynchronous, resultSourceData, new XmlResultFactoryFactory(
            templateResultFactoryElement));
  }

}
