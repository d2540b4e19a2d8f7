/*
 * A workflow whose data come from a template. Besides the shared workflow state, it keeps the
 * template type, the template's item key, a set-result flag and an optional XML element that
 * describes an extra result factory. Visitors reach it through visitTemplateWorkflow.
 * createTemplateResultFactory either passes the source factory through unchanged or layers the
 * factory described by the element on top of it, using WorkflowUtilities.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

/** Provides data from template result. */
public class TemplateCadenzaWorkflow extends AbstractCadenzaWorkflow {

  private final TemplateType templateType;
  /**
   * Not null-checked, but createTemplateResultFactory dereferences it whenever the factory element
   * is set, so a non-null element requires a non-null key.
   */
  private final IRepositoryItemKey itemKey;
  /**
   * Optional; null means the template adds no result factory of its own.
   */
  private final Element templateResultFactoryElement;
  private final RepositoryReference repositoryReference;
  /**
   * Passed in by the caller, so a template workflow may also just edit an existing result.
   */
  private final boolean setResult;

  public TemplateCadenzaWorkflow(
      RepositoryReference repositoryReference,
      String dataSourceName,
      TemplateType templateType,
      IRepositoryItemKey itemKey,
      boolean setResult,
      boolean editable,
      boolean asynchronous,
      IEditableResultSourceData resultSourceData,
      Element templateResultFactoryElement) {
    // The base constructor checks resultSourceData first, and then the repository reference and
    // template type are checked.
    super(dataSourceName, editable, asynchronous, resultSourceData);
    Ensure.ensureArgumentNotNull(repositoryReference);
    Ensure.ensureArgumentNotNull(templateType);
    this.repositoryReference = repositoryReference;
    this.templateType = templateType;
    this.itemKey = itemKey;
    this.setResult = setResult;
    this.templateResultFactoryElement = templateResultFactoryElement;
  }

  @Override
  public String getObjectType() {
    // Uses the same getUserAuthorizationType value that keys the service panel metadata extension.
    return templateType.getUserAuthorizationType();
  }

  public TemplateType getTemplateType() {
    return templateType;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  /**
   * Returns a factory that either is the given source factory or wraps it according to the stored
   * element. Precondition and execution failures from the delegated creation reach the caller.
   */
  public ITableResultFactory createTemplateResultFactory(
      ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      DataSourceCategory category,
      ITableResultFactory sourceResultFactory)
      throws PreconditionFailedException, ExecutionFailedException {
    // With no element, the source factory is returned as is, and the item key and repository map
    // are not touched.
    if (templateResultFactoryElement == null) {
      return sourceResultFactory;
    }

    // The result factory persister works from a RepositoryReference.
    // It combines the repository name of the workflow with the
    // repository location of the template taken from the item key.
    RepositoryReference factoryRepositoryReference =
        new RepositoryReference(
            repositoryReference.getRepositoryName(),
            itemKey.getRepositoryReference().getRepositoryLocation());

    // The source factory and the element are handed over together so the created factory can build
    // on the source.
    return WorkflowUtilities.createResultFactory(
        repositoryMap,
        resultFactoryPersisterRegistry,
        category,
        factoryRepositoryReference,
        sourceResultFactory,
        templateResultFactoryElement);
  }

  public Element getTemplateResultFactoryElement() {
    return templateResultFactoryElement;
  }

  @Override
  public boolean isSetResult() {
    return setResult;
  }

  @Override
  public void accept(ICadenzaWorkflowVisitor visitor) {
    visitor.visitTemplateWorkflow(this);
  }
}
