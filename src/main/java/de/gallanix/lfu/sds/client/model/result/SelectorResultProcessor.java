/*
 * Turns every selector run into a typed table result of the platform and stores it in a result
 * management model. initialize registers a listener on a selector model, and each successful
 * executeSelectorQuery fires it. The listener builds a DefaultTableResult from the selector's
 * result table, its business object type, its column attributes and metadata that carries a
 * SelectorModelResult of that run. The static methods search a selector repository for selectors
 * whose data source is available, either by condition names or by object type.
 */
package de.gallanix.lfu.sds.client.model.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.GeoReference;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.KeyAttributeDescription;
import de.gallanix.cadenza.core.util.DefaultAttributeNamePatterns;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.IResultTableDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lib.basics.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;

/** Passes each result of a selector model on to its result management model, typed. */
public class SelectorResultProcessor {

  private final ResultManagementModel resultManagementModel;
  private final ICadenzaObjectTypeList businessObjectTypes;

  public SelectorResultProcessor(ResultManagementModel resultManagementModel, ICadenzaObjectTypeList businessObjectTypes) {
    Ensure.ensureArgumentNotNull(resultManagementModel);
    this.resultManagementModel = resultManagementModel;
    // businessObjectTypes is not checked for null; it is only used to look up the object type when
    // a result is built.
    this.businessObjectTypes = businessObjectTypes;
  }

  public void initialize(final SelectorModel selectorModel) {
    selectorModel.addResultListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Runs on the thread that executed the selector query, after the selector's result table
        // and statement have been replaced.
        resultManagementModel.setResult(createTableResult(selectorModel));
      }
    });
  }

  /**
   * The selector's rows as result of its object type, with its attributes, key attributes, the
   * coordinate columns of the object type as geo reference and its Result as service data.
   */
  private ITableResult createTableResult(SelectorModel selectorModel) {
    ISelectorDescription selector = selectorModel.getSelectorDescription();
    IResultTableDescription table = RepositoryUtilities.getResultTableDescription(selector);
    ICadenzaObjectType objectType = RepositoryUtilities.getCadenzaObjectTypeDescription(selector).getResultType(businessObjectTypes);
    // Data sources are looked up by the selector's category, the same group from which the
    // selector model opens its own data source.
    final ICadenzaDataSources dataSources = selectorModel.getContext().getCadenzaModel().getRepositoryModel().getRepository()
        .getDataSources().getDataSources(selectorModel.getCategory().getName());
    // Like TransformedTableMetaData: properties of the object type, data sources of the repository.
    DefaultTableMetaData metaData = new DefaultTableMetaData(selector.getPrintName(), null, new SelectorModelResult(selectorModel),
        selectorModel.getDataSource()) {
      // Any data source name is resolved within the whole category, not only the selector's own
      // data source.
      @Override
      public IDataSourceDescription getDataSource(String dataSourceName) {
        return dataSources.getDataSource(dataSourceName);
      }

      @Override
      public String getProperty(String name) {
        return objectType.getPropertyMap().getProperty(name);
      }
    };
    // Key attribute columns come from the selector's result table description.
    metaData.setKeyAttributeDescription(new KeyAttributeDescription(
        RepositoryUtilities.createColumnAttributes(RepositoryUtilities.getKeyAttributeColumns(table))));
    metaData.setGeoReference(createGeoReference(objectType.getAttributeList().getTableAttributes(), table));
    return new DefaultTableResult(selectorModel.getResultTable(), objectType,
        RepositoryUtilities.createColumnAttributes(table.getAttributes()), metaData, new ITableResult[0],
        new IdentityNameCategorizer());
  }

  /** The numeric attributes in the result whose names fit the coordinate name patterns, or null. */
  private static GeoReference createGeoReference(ICadenzaObjectTableAttribute[] attributes, IResultTableDescription table) {
    List<String> names = new ArrayList<String>();
    for (ICadenzaObjectTableAttribute attribute : attributes) {
      // Only numeric attributes that the selector's result table also projects are candidates for
      // coordinates.
      if (attribute.getType().isNumeric() && RepositoryUtilities.getProjectionColumnIndex(table, attribute.getLogicalName()) != -1) {
        names.add(attribute.getLogicalName());
      }
    }
    String[] numeric = names.toArray(new String[names.size()]);
    int east = StringUtilities.findBestFitIndex(numeric, DefaultAttributeNamePatterns.getEastCoordinateAttributeNamePatterns());
    int north = StringUtilities.findBestFitIndex(numeric, DefaultAttributeNamePatterns.getNorthCoordinateAttributeNamePatterns());
    // Both coordinates must fit; if either the east or the north patterns find no match, there is
    // no geo reference.
    return east == -1 || north == -1 ? null : new GeoReference(numeric[east], numeric[north]);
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
      // With the root repository name every selector qualifies; Objects.equals also lets a null
      // name match a selector whose repository name is null.
      boolean inRepository = Objects.equals(repositoryName, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME)
          || Objects.equals(repositoryName, selector.getItemKey().getRepositoryReference().getRepositoryName());
      // An empty conditionNames array matches every selector, because containsAll then returns
      // true.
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
      // Names that the repository lists but cannot resolve to a description are skipped.
      if (selector != null && dataSources.isDataSourceAvailable(selector.getDataSourceName())) {
        found.add(selector);
      }
    }
    return found.toArray(new IBasicSelectorDescription[found.size()]);
  }
}
