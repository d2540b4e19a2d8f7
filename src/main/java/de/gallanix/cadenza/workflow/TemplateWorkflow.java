/*
 * Workflow kind that runs a template of a given type. Beyond the shared values it keeps the
 * template type, the item key, a repository reference, a set-result flag and an optional
 * IResultFactoryFactory. createTemplateResultFactory layers that optional factory on top of a
 * source factory. Without one, the source passes through unchanged. The object type is the
 * template type's user authorization type.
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

public class TemplateWorkflow extends AbstractWorkflow {

  private final TemplateType templateType;
  private final IRepositoryItemKey itemKey;
  private final RepositoryReference repositoryReference;
  private final boolean setResult;
  /**
   * May be null; null means the template adds no factory step of its own.
   */
  private final IResultFactoryFactory factory;

  public TemplateWorkflow(RepositoryReference repositoryReference, String dataSourceName,
      TemplateType templateType, IRepositoryItemKey itemKey, boolean setResult, boolean editable,
      boolean asynchronous, IEditableResultSourceData resultSourceData,
      IResultFactoryFactory factory) {
    super(dataSourceName, editable, asynchronous, resultSourceData);
    // repositoryReference and templateType must be non-null. itemKey and factory are not checked,
    // but itemKey is read whenever factory is non-null.
    Ensure.ensureArgumentNotNull(repositoryReference);
    Ensure.ensureArgumentNotNull(templateType);
    this.repositoryReference = repositoryReference;
    this.templateType = templateType;
    this.itemKey = itemKey;
    this.setResult = setResult;
    this.factory = factory;
  }

  @Override
  public String getObjectType() {
    return templateType.getUserAuthorizationType();
  }

  public TemplateType getTemplateType() {
    return templateType;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  public ITableResultFactory createTemplateResultFactory(
      ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      DataSourceCategory category, ITableResultFactory sourceResultFactory)
      throws PreconditionFailedException, ExecutionFailedException {
    // Without a factory the caller gets its own source factory back, so the result is the same as
    // if no template step existed.
    if (factory == null) {
      return sourceResultFactory;
    }
    // The repository name comes from this workflow's reference and the location from the item
    // key's reference. For example, repository name R and item location L give the reference (R,
    // L) that is passed to the factory.
    RepositoryReference factoryRepositoryReference =
        new RepositoryReference(repositoryReference.getRepositoryName(), itemKey
            .getRepositoryReference().getRepositoryLocation());

    return factory.create(repositoryMap, resultFactoryPersisterRegistry, category,
        factoryRepositoryReference, sourceResultFactory);
  }

  /**
   * Set at construction; ResultWorkflow always returns true instead.
   */
  @Override
  public boolean isSetResult() {
    return setResult;
  }

  @Override
  public void accept(IWorkflowVisitor iWorkflowVisitor) {
    iWorkflowVisitor.visitTemplateWorkflow(this);
  }

  public IResultFactoryFactory getResultFactoryFactory() {
    return factory;
  }
}
