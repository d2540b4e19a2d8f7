/*
 * Builds editable result sources from stored result factory data and gives them an executor.
 * createResultSource takes the repository map and persister registry from the model. It rebuilds
 * the factory through WorkflowUtilities, with the result management's current result as the
 * source, and wraps that factory. createResultSourceExecutor then serves the table and object type
 * from the wrapped factory. Both paths turn PreconditionFailedException into
 * ExecutionFailedException, so callers only handle the latter.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.ResultManagementCurrentTableResultFactory;
import de.gallanix.cadenza.core.result.editable.AttributeContext;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceExecutor;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceFactory;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.result.persistence.SourceResultResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.workflow.persistence.ResultFactoryEditableResultSourceData;

public class OldWorkflowEditableResultSourceFactory
                                                   implements
                                                   IEditableResultSourceFactory<OldWorkflowEditableResultSource, ResultFactoryEditableResultSourceData> {

  /**
   * Model whose repository, result registry and result management are looked up on each call
   * rather than cached.
   */
  private final ICadenzaModel cadenzaModel;

  public OldWorkflowEditableResultSourceFactory(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public OldWorkflowEditableResultSource createResultSource(
      DataSourceCategory dataSourceCategory,
      ResultFactoryEditableResultSourceData resultSourceData,
      AttributeContext attributeContext) throws ExecutionFailedException {

    try {
      // The repository map and persister registry are fetched on every call, so changes made to
      // the model between calls are seen.
      ICadenzaRepositoryMap repositoryMap =
          cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry =
          cadenzaModel.getResultRegistryManagement().getResultFactoryPersisterRegistry();
      // A stored factory that names the result management as its source reads the current result.
      ITableResultFactory resultFactory =
          WorkflowUtilities.createResultFactory(repositoryMap, resultFactoryPersisterRegistry,
              dataSourceCategory, resultSourceData.getRepositoryReference(),
              new ResultManagementCurrentTableResultFactory(cadenzaModel.getResultManagement()),
              resultSourceData.getResultFactoryElement());
      // Without a current result it is reported as a template precondition reports a missing table.
      if (resultFactory instanceof SourceResultResultFactory
          && cadenzaModel.getResultManagement().getResult() == null) {
        // This throw is caught just below and rewrapped like any other precondition failure from
        // building the factory.
        throw new PreconditionFailedException("Eine benötigte Datentabelle ist nicht vorhanden.");
      }
      return new OldWorkflowEditableResultSource(resultFactory);
    } catch (PreconditionFailedException e) {
      // The interface only declares ExecutionFailedException, so precondition failures are wrapped
      // and keep the original as cause.
      throw new ExecutionFailedException(e);
    }
  }

  @Override
  public IEditableResultSourceExecutor createResultSourceExecutor(
      OldWorkflowEditableResultSource resultSource) {
    // The factory is read once, and the executor returned keeps using it even if the source object
    // is later discarded.
    final ITableResultFactory resultFactory = resultSource.getResultFactory();
    return new IEditableResultSourceExecutor() {
      @Override
      public ITableResult createTableResult() throws ExecutionFailedException {
        try {
          // Each call asks the factory for a fresh table. A precondition failure is wrapped, just
          // as in createResultSource.
          return resultFactory.createTableResult();
        } catch (PreconditionFailedException e) {
          throw new ExecutionFailedException(e);
        }
      }

      @Override
      public ICadenzaObjectType getCadenzaObjectType() {
        return resultFactory.getCadenzaObjectType();
      }
    };
  }

  @Override
  public String getType() {
    // Must stay equal to the type of OldWorkflowEditableResultSource, since both name the same
    // kind of source.
    return "ResultFactory";
  }

}
