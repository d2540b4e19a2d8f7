/*
 * Exposes the selection engine through ISelectionApiExtended. It looks up selector descriptions in
 * the engine's repository, wraps them as descriptors, builds Selector objects from a SelectorModel
 * and an initialized SelectorResultProcessor, and runs their queries. The engine and the data
 * source category given to the constructor are shared by all methods. The category's name picks
 * which data sources are searched, and the category itself is used when selector models are built.
 * Selectors, results and result types passed back in are cast to this package's Selector and the
 * engine's EngineResult and ResultType, so other implementations fail with a ClassCastException.
 * Condition settings are read from the selector Result carried in a result table's metadata.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.selection.IObjectTypeChainingSelectorContext;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.IServiceAdditionalResultData;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.result.ResultType;
import de.gallanix.cadenza.selection.api.ISelectionApiExtended;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.cadenza.selection.engine.IndependentSelectorManagementEngine;
import de.gallanix.cadenza.selection.engine.SelectorProcessorObject;
import de.gallanix.lfu.sds.client.model.result.ResultManagementModel;
import de.gallanix.lfu.sds.client.model.result.SelectorResultProcessor;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IResultTableDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.framework.result.Result;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.util.Arrays;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;

public class SelectionApi implements ISelectionApiExtended {

  private final IndependentSelectorManagementEngine selManEngine;
  /**
   * Its name selects the data sources searched for selectors, and it is the category in which
   * descriptor-based and chaining selector models are built.
   */
  private final DataSourceCategory category;

  public SelectionApi(final IndependentSelectorManagementEngine selManEngine, final DataSourceCategory category) {
    this.selManEngine = selManEngine;
    this.category = category;
  }

  @Override
  public final ISelectorDescriptor getSelectorDescriptor(final String selectorName) {
    final Repository repository = selManEngine.getRepository();
    final ISelectorDescription description = repository.getSelectorDescription(selectorName);
    // An unknown name is rejected here, with a message naming the selector, instead of handing
    // null to the descriptor.
    Ensure.ensureNotNull("selector " + selectorName + " not found", description);
    return new SelectorDescriptor(description);
  }

  @Override
  public final ISelectorDescriptor[] getSelectorsContainingCondition(final String conditionName) {
    // A single name is searched as a one-element array, so it follows the same rules as the
    // multi-name search.
    return getSelectorsContainingConditions(new String[] { conditionName });
  }

  @Override
  public ISelectorDescriptor[] getSelectorsContainingConditions(final String[] conditionNames) {
    // Without an explicit repository name, the search runs in the root repository.
    return getSelectorsContainingConditions(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, conditionNames);
  }

  @Override
  public ISelectorDescriptor[] getSelectorsContainingConditions(
      String repositoryName,
      final String[] conditionNames) {
    // Only the data sources registered under this API's category name are searched.
    final ICadenzaDataSources dataSources = selManEngine.getCadenzaModel().getRepositoryModel().getRepository().getDataSources().getDataSources(category.getName());
    final IBasicSelectorDescription[] selectorDescriptions = SelectorResultProcessor.getSelectorDescriptionsContaining(
        repositoryName,
        conditionNames,
        dataSources,
        selManEngine.getRepository());
    // Each found description becomes one descriptor in the same order. An empty search result
    // gives an empty array, never null from this loop.
    final ISelectorDescriptor[] selectorDescriptors = new ISelectorDescriptor[selectorDescriptions.length];
    for (int i = 0; i < selectorDescriptions.length; i++) {
      selectorDescriptors[i] = new SelectorDescriptor(selectorDescriptions[i]);
    }
    return selectorDescriptors;
  }

  @Override
  public final ISelector loadSelector(final ISelectorDescriptor descriptor) {
    final String internalName = descriptor.getName();
    // The descriptor's name is the description's internal name, which the processor uses to build
    // the model in the stored category.
    final SelectorProcessorObject processor = new SelectorProcessorObject(category, selManEngine, internalName);
    final SelectorModel selectorModel = processor.getSelectorModel();
    return createSelector(descriptor, selectorModel);
  }

  /**
   * Builds the model directly from a print-named description and a caller-chosen category,
   * ignoring the category stored in this API. The descriptor wraps the same description, so its
   * name and result type match the model.
   */
  public ISelectorExtended loadSelector(
      final PrintNamedDescription<ISelectorDescription> namedSelectorDescription,
      final DataSourceCategory actualCategory) {
    final IConditionContainerModelContext context = selManEngine.createConditionContainerModelContext();
    final SelectorModel selectorModel = new SelectorModel(context, namedSelectorDescription, actualCategory);
    final SelectorDescriptor selectorDescriptor = new SelectorDescriptor(namedSelectorDescription.getDescription());
    return createSelector(selectorDescriptor, selectorModel);
  }

  @Override
  public ISelector loadChainingSelector(
      final ISelectorDescriptor descriptor,
      final IResult result) {
    final String internalName = descriptor.getName();
    // The chaining model is seeded with the table result of an earlier run, so the result must be
    // an EngineResult.
    final SelectorModel selectorModel = selManEngine.createChainingSelectorModel(
        internalName,
        category,
        ((EngineResult) result).getTableResult());
    return createSelector(descriptor, selectorModel);
  }

  /**
   * Every selector gets its own ResultManagementModel and processor, so results of different
   * selectors are not shared. The processor is initialized with the model before the Selector
   * receives it, because Selector.getResult reads the processor's table result model.
   */
  private ISelectorExtended createSelector(final ISelectorDescriptor descriptor, final SelectorModel selectorModel) {
    final IBasicCadenzaModel cadenzaModel = selManEngine.getCadenzaModel();
    final ResultManagementModel resultManagementModel = new ResultManagementModel(cadenzaModel);
    final ICadenzaObjectTypeList businessObjectTypes = cadenzaModel.getRepositoryModel().getRepository().getCadenzaObjectTypes();
    final SelectorResultProcessor resultProcessor = new SelectorResultProcessor(resultManagementModel, businessObjectTypes);
    resultProcessor.initialize(selectorModel);
    return new Selector(descriptor, selectorModel, resultProcessor);
  }

  @Override
  public final ISelectorResult execute(final ISelector selector) {
    final Selector selectorObject = (Selector) selector;
    final SelectorModel selectorModel = selectorObject.getSelectorModel();
    // The query runs on the model. The result is then read from the selector's own processor
    // rather than returned by the query call.
    selectorModel.executeSelectorQuery();
    return selectorObject.getResult();
  }

  @Override
  public int queryResultCount(final ISelector selector) {
    final Selector selectorObject = (Selector) selector;
    final SelectorModel selectorModel = selectorObject.getSelectorModel();
    // If the description defines result post-processing, the full query is run and its row count
    // returned. For example, a selector with a processor description and 40 result rows returns 40
    // from execute. Otherwise a separate count query is run without building a result.
    if (selectorModel.getSelectorDescription().getResultProcessorDescription() != null) {
      return execute(selector).getRowCount();
    }
    return selectorModel.executeResultCountQuery();
  }

  @Override
  public IObjectTypeChainingSelectorContext getObjectTypeChainingSelectorContext(final IResultType type) {
    final ICadenzaObjectTypeDescription objectTypeDescription = ((ResultType) type).getObjectTypeDescription();
    // Of the object type's ids, the first one whose type is "generic" supplies the name used in
    // the search below.
    final CadenzaObjectTypeId objectTypeId = ArrayUtilities.getFirst(objectTypeDescription.getObjectTypeIds(), new IPredicate<CadenzaObjectTypeId>() {
      @Override
      public boolean evaluate(final CadenzaObjectTypeId value) {
        return value.getType().equals("generic");
      }
    });
    final ICadenzaDataSources dataSources = selManEngine.getCadenzaModel().getRepositoryModel().getRepository().getDataSources().getDataSources(category.getName());
    // Finds the selectors in this category's data sources that contain a condition on that object
    // type, and wraps them as the chaining context.
    return new ObjectTypeChainingSelectorContext(SelectorResultProcessor.getSelectorDescriptionsContainingConditionOfObjectType(
        objectTypeId.getName(),
        dataSources,
        selManEngine.getRepository()));
  }

  @Override
  public IColumnAttribute[] getAttributes(final ISelectorDescriptor selectorDescriptor) {
    final IResultTableDescription resultTableDescription = getResultTableDescription(selectorDescriptor);
    // The attributes come from the result table description of the selector that the repository
    // finds under the descriptor's name.
    return RepositoryUtilities.createColumnAttributes(resultTableDescription.getAttributes());
  }

  private IResultTableDescription getResultTableDescription(final ISelectorDescriptor selectorDescriptor) {
    final ISelectorDescription selectorDescription = selManEngine.getRepository().getSelectorDescription(selectorDescriptor.getName());
    return RepositoryUtilities.getResultTableDescription(selectorDescription);
  }

  @Override
  public boolean isKeyAttribute(final ISelectorDescriptor selectorDescriptor, final String attributeName) {
    final IResultTableDescription resultTableDescription = getResultTableDescription(selectorDescriptor);
    // An attribute is a key attribute only if its exact name is among the result table's key
    // attribute names.
    return RepositoryUtilities.getKeyAttributeNames(resultTableDescription).contains(attributeName);
  }

  @Override
  public IConditionSettings getConditionSettings(final IResult result, final String conditionName) {
    // Settings exist only when the result carries a selector Result with a non-empty operator
    // table for this condition. Otherwise the call fails instead of building empty settings.
    if (!isConditionSettingsAvailable(result, conditionName)) {
      throw new IllegalArgumentException("no settings for condition '" + conditionName + "'");
    }
    final TableModel operatorTableModel = getConditionOperatorTableModel(result, conditionName);
    final EngineResult engineResult = (EngineResult) result;
    // The availability check above only passes when the additional service data is a Result,
    // because otherwise no operator table is found.
    final Result selectorResultData = (Result) engineResult.getTableResult().getMetaData().getAdditionalServiceData();
    final IConditionDescription conditionDescription = selectorResultData.getSelDesc().getConditionDescription(conditionName);
    // Conditions with result columns of their own (intervals, dates, boxes) answer with them as they are.
    final boolean attributeColumns = Arrays.equals(TableUtilities.getColumnNames(operatorTableModel),
        RepositoryUtilities.getProjectionColumnNames(conditionDescription.getAttributes()));
    final TableModel tableModel = attributeColumns ? RepositoryUtilities.createProjectionColumnTableModel(conditionDescription, operatorTableModel) : operatorTableModel;
    // A new factory builds the settings from the condition's description and the chosen table on
    // each call.
    return new ConditionSettingsFactory().createConditionSettings(conditionDescription, tableModel);
  }

  @Override
  public boolean isConditionSettingsAvailable(final IResult result, final String conditionName) {
    final TableModel operatorTableModel = getConditionOperatorTableModel(result, conditionName);
    // A missing table and a table with zero rows both count as unavailable.
    return (operatorTableModel != null) && (operatorTableModel.getRowCount() > 0);
  }

  private TableModel getConditionOperatorTableModel(final IResult result, final String conditionName) {
    final EngineResult engineResult = (EngineResult) result;
    final IServiceAdditionalResultData additionalServiceData = engineResult.getTableResult().getMetaData().getAdditionalServiceData();
    // The table is only looked up when the metadata carries a selector Result. The instanceof
    // check is also false for null metadata, which then gives null.
    if (!(additionalServiceData instanceof Result)) {
      return null;
    }
    final Result selectorResultData = (Result) additionalServiceData;
    return selectorResultData.getConditionResultTableModel(conditionName);
  }

}
