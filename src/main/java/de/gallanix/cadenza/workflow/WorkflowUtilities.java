/*
 * Builds the table result factory that a workflow yields, and the template description for
 * template workflows. The public entry points wrap a result source executor in a factory, or read
 * one from a dom4j element. The private visitor step then hands that factory either to the
 * template workflow or straight back for a plain result workflow. The model-based overloads take
 * the repository map and persister registry from the model, while
 * createResultFactoryWithoutSetResult gets them from its caller.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.DefaultTemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.StaticResultContext;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.result.editable.AttributeContext;
import de.gallanix.cadenza.core.result.editable.EditableResultSourceFactoryRegistry;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceExecutor;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.result.persistence.TableResultFactoryReader;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.dom4j.Element;

public class WorkflowUtilities {

  /**
   * Throws even when reached by reflection, so the class can only be used through its static
   * methods.
   */
  private WorkflowUtilities() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * Asks the editable result source factory registry to build a source for the workflow's stored
   * source data and attribute context, then an executor for it. It then continues with the
   * executor-based overload, so the set-result handling applies here as well.
   */
  public static ITableResultFactory createResultFactoryAndSetResultIfNeeded(
      ICadenzaModel cadenzaModel, IWorkflow workflow, DataSourceCategory workflowCategory,
      AttributeContext attributesContext) throws PreconditionFailedException,
      ExecutionFailedException {
    EditableResultSourceFactoryRegistry registry = cadenzaModel.getResultRegistryManagement()
        .getEditableResultSourceFactoryRegistry();
    IEditableResultSource resultSource = registry.createResultSource(workflowCategory, workflow
        .getResultSourceData(), attributesContext);
    return createResultFactoryAndSetResultIfNeeded(cadenzaModel, workflow, workflowCategory,
        registry.createResultSourceExecutor(resultSource));
  }

  /**
   * Unlike the model-based overload, this never touches result management: the executor is wrapped
   * as the source factory even if the workflow's set-result flag is on.
   */
  public static ITableResultFactory createResultFactoryWithoutSetResult(
      ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry, IWorkflow workflow,
      DataSourceCategory workflowCategory, IEditableResultSourceExecutor resultSourceExecutor)
      throws ExecutionFailedException, PreconditionFailedException {
    ITableResultFactory sourceResultFactory = new EditableResultSourceResultFactory(
        resultSourceExecutor);
    return createWorkflowResultFactory(repositoryMap, resultFactoryPersisterRegistry, workflow,
        workflowCategory, sourceResultFactory);
  }

  /**
   * With the set-result flag off, the template or result stage reads from the executor-backed
   * factory.
   */
  public static ITableResultFactory createResultFactoryAndSetResultIfNeeded(
      ICadenzaModel cadenzaModel, IWorkflow workflow, DataSourceCategory workflowCategory,
      IEditableResultSourceExecutor resultSourceExecutor) throws ExecutionFailedException,
      PreconditionFailedException {
    ITableResultFactory sourceResultFactory = new EditableResultSourceResultFactory(
        resultSourceExecutor);
    // With the flag on, the source is executed once here and its table becomes the static result
    // context of the model's result management. The source factory is then replaced by one built
    // on the result that result management now returns.
    if (workflow.isSetResult()) {
      IResultManagement resultManagement = cadenzaModel.getResultManagement();
      resultManagement.setResultContext(new StaticResultContext(resultSourceExecutor
          .createTableResult()));
      sourceResultFactory = new StaticResultTableResultFactory(resultManagement.getResult());
    }
    ICadenzaRepositoryMap repositoryMap = cadenzaModel.getRepositoryModel().getRepository()
        .getRepositoryMap();
    PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry = cadenzaModel
        .getResultRegistryManagement().getResultFactoryPersisterRegistry();
    return createWorkflowResultFactory(repositoryMap, resultFactoryPersisterRegistry, workflow,
        workflowCategory, sourceResultFactory);
  }

  /**
   * Dispatches on the concrete workflow type through a local visitor, so neither workflow class
   * needs a branch on its own type here.
   */
  private static ITableResultFactory createWorkflowResultFactory(ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry, IWorkflow workflow,
      final DataSourceCategory workflowCategory, ITableResultFactory sourceResultFactory)
      throws ExecutionFailedException, PreconditionFailedException {
    // Visitor methods cannot declare checked exceptions, so failures from the template are caught
    // and stored in fields, and finish rethrows them after accept returns.
    class ResultFactoryVisitor implements IWorkflowVisitor {

      /**
       * Set by whichever visit method runs; the template branch leaves it unset when the factory
       * creation throws.
       */
      private ITableResultFactory resultFactory;
      private ExecutionFailedException executionFailedException;
      private PreconditionFailedException preconditionFailedException;

      @Override
      public void visitTemplateWorkflow(TemplateWorkflow templateWorkflow) {
        try {
          resultFactory = templateWorkflow.createTemplateResultFactory(repositoryMap,
              resultFactoryPersisterRegistry, workflowCategory, sourceResultFactory);
        }
        catch (ExecutionFailedException e) {
          executionFailedException = e;
        }
        catch (PreconditionFailedException e) {
          preconditionFailedException = e;
        }
      }

      @Override
      public void visitResultWorkflow(ResultWorkflow workflow) {
        // A result workflow has no template stage, so its result is the source factory itself.
        resultFactory = sourceResultFactory;
      }

      /**
       * Must be called after accept; an execution failure is checked before a precondition
       * failure, and only when neither was stored is the factory returned.
       */
      public ITableResultFactory finish() throws ExecutionFailedException,
          PreconditionFailedException {
        if (executionFailedException != null) {
          throw executionFailedException;
        }
        if (preconditionFailedException != null) {
          throw preconditionFailedException;
        }
        return resultFactory;
      }
    }
    ResultFactoryVisitor visitor = new ResultFactoryVisitor();
    workflow.accept(visitor);
    return visitor.finish();
  }

  /**
   * The object type comes from the given result factory and the item key from the workflow; the
   * description text is fixed.
   */
  public static TemplateDescription createWorkflowTemplateDescription(TemplateWorkflow workflow,
      ITableResultFactory resultFactory) {
    return new TemplateDescription(workflow.getTemplateType(),
        resultFactory.getCadenzaObjectType(), workflow.getItemKey(), "Workflow template", 0, 0); //$NON-NLS-1$
  }

  /**
   * Parses a persisted result factory element into a live factory layered on sourceResultFactory.
   * Templates it refers to are looked up through a default description provider over the
   * repository map.
   */
  public static ITableResultFactory createResultFactory(ICadenzaRepositoryMap repositoryMap,
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry,
      DataSourceCategory category, RepositoryReference repositoryReference,
      ITableResultFactory sourceResultFactory, Element resultFactoryElement)
      throws PreconditionFailedException, ExecutionFailedException {
    ITemplateDescriptionProvider templateDescriptionProvider = new DefaultTemplateDescriptionProvider(
        repositoryMap);
    TableResultFactoryReader resultFactoryPersister = new TableResultFactoryReader(
        resultFactoryPersisterRegistry, templateDescriptionProvider);
    return resultFactoryPersister.readResultFactoryFromElement(resultFactoryElement,
        sourceResultFactory, repositoryReference, category);
  }
}
