/*
 * Rebuilds an editable selector result from stored source data in two steps. createResultSource
 * gets the selection API from a new Cadenza context, loads the selector named in the data and
 * writes each stored condition result into the matching condition model.
 * createResultSourceExecutor then wraps that prepared selector so its result table can be computed
 * again and its object type reported. Failures in either step reach the caller as
 * ExecutionFailedException.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.editable.AttributeContext;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceExecutor;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceFactory;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.client.model.selector.SelectorResultSourceData;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;

/**
 * Loads the selector named in stored source data through the selection API, sets its conditions
 * to the stored values and runs it again.
 */
public class SelectorEditableResultSourceFactory
    implements IEditableResultSourceFactory<SelectorEditableResultSource, SelectorResultSourceData> {

  private final ICadenzaModel cadenzaModel;

  public SelectorEditableResultSourceFactory(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public SelectorEditableResultSource createResultSource(DataSourceCategory dataSourceCategory,
      SelectorResultSourceData resultSourceData, AttributeContext defaultAttributes)
      throws ExecutionFailedException {
    // A new context is created on each call, so each result source carries its own selection API.
    ISelectionApi selectionApi = cadenzaModel.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(cadenzaModel).getSelectionApi();
    try {
      // The cast expects the selection API to return an ISelectorExtended; a ClassCastException
      // would be caught below as a RuntimeException and wrapped.
      ISelectorExtended selector = (ISelectorExtended) selectionApi.loadSelector(
          selectionApi.getSelectorDescriptor(resultSourceData.getSelectorName()));
      SelectorModel selectorModel = selector.getSelectorModel();
      for (IConditionResultContent content : resultSourceData.getConditionResultContents()) {
        ConditionModel conditionModel = selectorModel.getConditionModel(content.getName());
        // Stored contents whose condition no longer exists are skipped: with stored "year" and
        // "region" but only "region" in the selector, only region gets its stored values.
        if (conditionModel != null) {
          conditionModel.getConditionResultModel().setResult(content.getResultTable());
        }
      }
      return new SelectorEditableResultSource(selectionApi, selector);
    }
    catch (ProcessConfigurationException e) {
      throw new ExecutionFailedException(e);
    }
    catch (RuntimeException e) {
      throw new ExecutionFailedException(e);
    }
  }

  @Override
  public IEditableResultSourceExecutor createResultSourceExecutor(
      final SelectorEditableResultSource resultSource) {
    return new IEditableResultSourceExecutor() {
      @Override
      public ITableResult createTableResult() throws ExecutionFailedException {
        try {
          // Runs the selector with the condition values currently in its model, which are the
          // restored ones unless changed since; the API result is expected to be an EngineResult.
          return ((EngineResult) resultSource.getSelectionApi().execute(resultSource.getSelector())).getTableResult();
        }
        catch (ProcessExecutionFailedException e) {
          throw new ExecutionFailedException(e);
        }
        catch (RuntimeException e) {
          throw new ExecutionFailedException(e);
        }
      }

      @Override
      public ICadenzaObjectType getCadenzaObjectType() {
        // The result type comes from the selector description's object type, resolved against the
        // repository's object types, without running the selector.
        return RepositoryUtilities.getCadenzaObjectTypeDescription(
            resultSource.getSelector().getSelectorModel().getSelectorDescription())
            .getResultType(cadenzaModel.getRepositoryModel().getRepository().getCadenzaObjectTypes());
      }
    };
  }

  @Override
  public String getType() {
    // The same type key as SelectorEditableResultSource and the source data, which pairs this
    // factory with that data.
    return SelectorResultSourceData.TYPE;
  }
}
