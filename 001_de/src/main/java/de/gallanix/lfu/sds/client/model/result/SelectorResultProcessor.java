package de.gallanix.lfu.sds.client.model.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.repository.Repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;

/** Passes each result of a selector model on to its result management model. */
public class SelectorResultProcessor {

  private final ResultManagementModel resultManagementModel;
  private final ICadenzaObjectTypeList businessObjectTypes;

  public SelectorResultProcessor(ResultManagementModel resultManagementModel, ICadenzaObjectTypeList businessObjectTypes) {
    Ensure.ensureArgumentNotNull(resultManagementModel);
    this.resultManagementModel = resultManagementModel;
    this.businessObjectTypes = businessObjectTypes;
  }

  public void initialize(final SelectorModel selectorModel) {
    selectorModel.addResultListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        resultManagementModel.setResult(selectorModel.getResultTable());
      }
    });
  }

  public ResultManagementModel getTableResultModel() {
    return resultManagementModel;
  }

  public ICadenzaObjectTypeList getBusinessObjectTypes() {
    return businessObjectTypes;
  }

  /**
   * Selectors of the repository (all if repositoryName is the root name) whose data source is
   * available and which contain all the named conditions.
   */
  public static IBasicSelectorDescription[] getSelectorDescriptionsContaining(String repositoryName,
      String[] conditionNames, ICadenzaDataSources dataSources, Repository repository) {
    List<IBasicSelectorDescription> found = new ArrayList<IBasicSelectorDescription>();
    for (String name : repository.getSelectorNames()) {
      ISelectorDescription selector = repository.getSelectorDescription(name);
      boolean inRepository = Objects.equals(repositoryName, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME)
          || Objects.equals(repositoryName, selector.getItemKey().getRepositoryReference().getRepositoryName());
      if (inRepository && dataSources.isDataSourceAvailable(selector.getDataSourceName()) && containsAll(selector, conditionNames)) {
        found.add(selector);
      }
    }
    return found.toArray(new IBasicSelectorDescription[found.size()]);
  }

  private static boolean containsAll(ISelectorDescription selector, String[] conditionNames) {
    for (String conditionName : conditionNames) {
      if (selector.getConditionDescription(conditionName) == null) {
        return false;
      }
    }
    return true;
  }

  /** Selectors with an available data source that have a condition on the given object type. */
  public static IBasicSelectorDescription[] getSelectorDescriptionsContainingConditionOfObjectType(String objectType,
      ICadenzaDataSources dataSources, Repository repository) {
    List<IBasicSelectorDescription> found = new ArrayList<IBasicSelectorDescription>();
    for (String name : repository.getSelectorNamesContainingObjectType(objectType)) {
      IBasicSelectorDescription selector = repository.getBasicSelectorDescription(name);
      if (selector != null && dataSources.isDataSourceAvailable(selector.getDataSourceName())) {
        found.add(selector);
      }
    }
    return found.toArray(new IBasicSelectorDescription[found.size()]);
  }
}
