/*
 * Holds the condition models of one selector, turns their current values into SQL and runs it on
 * the selector's data source. Condition models are created in the constructor, through a factory
 * registered with the platform or a built-in mapping by type. A selector query checks required
 * conditions, builds a specification from the non-empty conditions, renders it with the context's
 * statement factory, and runs it with values as parameters. It then stores the result and
 * statement and notifies result listeners. A changed condition result clears the stored table
 * until the next run.
 */
package de.gallanix.lfu.sds.client.model.selector;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsPersister;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsData;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.lfu.sds.client.model.condition.BBConditionModel;
import de.gallanix.lfu.sds.client.model.condition.ChoiceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.DefaultTableConditionModel;
import de.gallanix.lfu.sds.client.model.condition.FilterTableConditionModel;
import de.gallanix.lfu.sds.client.model.condition.GeoConditionModel;
import de.gallanix.lfu.sds.client.model.condition.HierarchyConditionModel;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactory;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactoryRegistryExtension;
import de.gallanix.lfu.sds.client.model.condition.MapConditionModel;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.DefaultFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueIntervalHistogramConditionModel;
import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;
import de.gallanix.lfu.sds.client.services.databasedebugger.StatusChangeListener;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.SelectorSpecification;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.sqlgenerator.Statement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Model of a selector: holds the models of its conditions, turns their settings into the
 * selector's query (through the statement factory and the SQL generator, values as parameters),
 * runs it on the selector's data source and keeps the result table.
 */
public class SelectorModel implements IConditionContainerModel {

  private final IConditionContainerModelContext context;
  private final PrintNamedDescription<ISelectorDescription> namedDescription;
  private final DataSourceCategory category;
  /**
   * Keyed by internal name in description order. This order decides the first active condition,
   * the order of missing names, and the condition order in specifications and saved contents.
   */
  private final Map<String, ConditionModel> conditionModels = new LinkedHashMap<String, ConditionModel>();
  private final String chainingConditionName;
  /**
   * Notified after each successful selector query, in registration order.
   */
  private final List<ChangeListener> resultListeners = new ArrayList<ChangeListener>();
  private ConditionModel activeCondition;
  private IConditionSettingsData conditionSettingsData;
  /**
   * Null before the first run, and again after any condition result change.
   */
  private TableModel resultTable;
  /**
   * Kept across condition changes; only a successful selector query replaces it.
   */
  private Statement resultStatement;

  public SelectorModel(IConditionContainerModelContext context,
      PrintNamedDescription<ISelectorDescription> namedDescription, DataSourceCategory category) {
    this(context, namedDescription, category, new IConditionResultContent[0], null, null);
  }

  /**
   * Creates the condition models and fills them with the given contents; the chaining condition,
   * if named, gets the result of the selector it is chained to.
   */
  public SelectorModel(IConditionContainerModelContext context,
      PrintNamedDescription<ISelectorDescription> namedDescription, DataSourceCategory category,
      IConditionResultContent[] contents, String chainingConditionName, TableModel chainingTable) {
    Ensure.ensureArgumentNotNull(context);
    Ensure.ensureArgumentNotNull(namedDescription);
    this.context = context;
    this.namedDescription = namedDescription;
    this.category = category;
    this.chainingConditionName = chainingConditionName;
    // Context and description are assigned before this loop because building the condition models
    // reads them and hands this model to each one.
    for (IConditionDescription conDesc : getSelectorDescription().getConditionDescriptions()) {
      // A later description whose internal name is already present replaces the earlier model.
      conditionModels.put(conDesc.getInternalName(), createConditionModel(conDesc));
    }
    for (IConditionResultContent content : contents) {
      ConditionModel model = getConditionModel(content.getName());
      // Contents naming a condition the selector lacks are ignored.
      if (model != null) {
        model.getConditionResultModel().setResult(content.getResultTable());
      }
    }
    // Applied after the contents, so it wins over a content of the same name; unlike contents, an
    // unknown chaining name makes Ensure fail.
    if (chainingConditionName != null) {
      getRequiredConditionModel(chainingConditionName).getConditionResultModel().setResult(chainingTable);
    }
    if (!conditionModels.isEmpty()) {
      // The first condition in description order starts active; a selector without conditions has
      // no active condition.
      activeCondition = conditionModels.values().iterator().next();
    }
  }

  private ConditionModel createConditionModel(IConditionDescription conDesc) {
    String type = conDesc.getType();
    // A registered factory takes precedence over the built-in types below, so an extension can
    // replace any of them.
    IConditionModelFactory factory = getRegisteredFactory(type);
    if (factory != null) {
      return factory.createConditionModel(conDesc, this);
    }
    switch (type) {
      case "Choice": return new ChoiceConditionModel(conDesc, this);
      case "FilterTable": return new FilterTableConditionModel(conDesc, this);
      case "Hierarchy": case "Area": return new HierarchyConditionModel(conDesc, this);
      case "Value": return new FormConditionModel(conDesc, this);
      case "ValueInterval": case "TwoAttributesValueInterval": return new ValueIntervalConditionModel(conDesc, this);
      case "ValueIntervalHistogram": return new ValueIntervalHistogramConditionModel(conDesc, this);
      case "Time": case "TimeInterval": return new TimeConditionModel(conDesc, this);
      case "BoundingBox": return new BBConditionModel(conDesc, this);
      case "Polygon": return new PolygonConditionModel(conDesc, this);
      case "Tree": case "NaturraumTree": return new TreeConditionModel(conDesc, this);
      case "Map": return new MapConditionModel(conDesc, this);
      case "Geo": return new GeoConditionModel(conDesc, this);
      case "FlowingWater": return new DefaultFlowingWaterConditionModel(conDesc, this);
      case "Distance": return new DistanceConditionModel(conDesc, this);
      // Unknown types fall back on the description's choice flag; for example, a type "Custom"
      // with isChoice true gives a ChoiceConditionModel.
      default: return conDesc.isChoice() ? new ChoiceConditionModel(conDesc, this) : new DefaultTableConditionModel(conDesc, this);
    }
  }

  private IConditionModelFactory getRegisteredFactory(String type) {
    ICadenzaPlatform platform = context.getCadenzaModel().getPlatform();
    // Without a platform, or without the registry extension, no factory is found and only the
    // built-in types apply.
    IConditionModelFactoryRegistryExtension registry = platform == null ? null
        : platform.getExtensionProvider().getExtension(IConditionModelFactoryRegistryExtension.class);
    return registry == null ? null : registry.getConditionModelFactory(type);
  }

  public IConditionContainerModelContext getContext() {
    return context;
  }

  public SelectorModel getSelectorModel() {
    return this;
  }

  public ISelectorDescription getSelectorDescription() {
    return namedDescription.getDescription();
  }

  public PrintNamedDescription<ISelectorDescription> getNamedDescription() {
    return namedDescription;
  }

  public DataSourceCategory getCategory() {
    return category;
  }

  /** The model of the named condition, or null if the selector has no such condition. */
  public ConditionModel getConditionModel(String name) {
    return conditionModels.get(name);
  }

  private ConditionModel getRequiredConditionModel(String name) {
    ConditionModel model = getConditionModel(name);
    Ensure.ensureNotNull("condition " + name + " not in selector " + getSelectorDescription().getInternalName(), model);
    return model;
  }

  public ConditionModel[] getConditionModels() {
    return conditionModels.values().toArray(new ConditionModel[conditionModels.size()]);
  }

  public String getChainingConditionName() {
    return chainingConditionName;
  }

  public boolean isActiveCondition(ConditionModel model) {
    return activeCondition == model;
  }

  public void setActiveCondition(String name) {
    ConditionModel previous = activeCondition;
    // If the name is unknown, Ensure fails before the active condition changes.
    activeCondition = getRequiredConditionModel(name);
    // The old and the new active condition are both told, the old one first; choosing the already
    // active condition notifies nobody.
    if (previous != activeCondition) {
      if (previous != null) {
        previous.activeChanged();
      }
      activeCondition.activeChanged();
    }
  }

  /** A changed condition result makes the last selector result stale. */
  public void conditionResultChanged(ConditionModel model) {
    // Only the table is cleared; the previous statement remains until the next successful run.
    resultTable = null;
  }

  /** Names of the conditions the selector requires that have no values yet. */
  public String[] getMissingRequiredConditionNames() {
    List<String> missing = new ArrayList<String>();
    for (ConditionModel model : conditionModels.values()) {
      if (model.getDescription().isRequired() && model.isResultEmpty()) {
        // Collects print names rather than internal names, because they go into the exception
        // message of checkRequiredConditions.
        missing.add(model.getDescription().getPrintName());
      }
    }
    return missing.toArray(new String[missing.size()]);
  }

  /** Fails with a message naming the required conditions that are still empty. */
  public void checkRequiredConditions() {
    String[] missing = getMissingRequiredConditionNames();
    if (missing.length > 0) {
      throw new IllegalStateException("Folgende Kriterien müssen belegt werden: " + String.join(", ", missing));
    }
  }

  private SelectorSpecification createSelectorSpecification() {
    List<ConditionSpecification> specifications = new ArrayList<ConditionSpecification>();
    for (ConditionModel model : conditionModels.values()) {
      // Empty conditions take no part in the query at all.
      if (!model.isResultEmpty()) {
        specifications.add(model.createConditionSpecification());
      }
    }
    return new SelectorSpecification(getSelectorDescription(),
        specifications.toArray(new ConditionSpecification[specifications.size()]));
  }

  /** Runs the selector's query with the current condition settings and keeps its result. */
  public TableModel executeSelectorQuery() {
    checkRequiredConditions();
    // Passing false asks for the row query; executeResultCountQuery passes true for the count
    // query.
    Statement statement = context.getStatementFactory().createSelectorStatement(createSelectorSpecification(), false,
        getDataSource().getStatementGenerator());
    // Result and statement are stored only after the query returns. If it throws, the earlier
    // table and statement stay and no listener is notified.
    resultTable = executeQuery(statement, RepositoryUtilities.getProjectionColumnNames(getSelectorDescription().getAttributes()));
    resultStatement = statement;
    ChangeEvent event = new ChangeEvent(this);
    // Iterates over a copy, so a listener may add listeners while being notified.
    for (ChangeListener listener : new ArrayList<ChangeListener>(resultListeners)) {
      listener.stateChanged(event);
    }
    return resultTable;
  }

  /** Counts the rows the selector's query would return. */
  public int executeResultCountQuery() {
    checkRequiredConditions();
    Statement statement = context.getStatementFactory().createSelectorStatement(createSelectorSpecification(), true,
        getDataSource().getStatementGenerator());
    // Reads the single cell of the count query; "COUNT" only names that column in the table model.
    return ((Number) executeQuery(statement, new String[] { "COUNT" }).getValueAt(0, 0)).intValue();
  }

  /** Reads the values a condition offers. */
  public TableModel executeConditionQuery(ConditionModel model) {
    Statement statement = context.getStatementFactory().createConditionStatement(model, getDataSource().getStatementGenerator());
    // The columns are the condition's value attributes, not the selector's projection.
    return executeQuery(statement, RepositoryUtilities.getProjectionColumnNames(model.getValueAttributes()));
  }

  /** The result of the last selector query, or null if there is none or it is stale. */
  public TableModel getResultTable() {
    return resultTable;
  }

  /** The statement of the last selector query. */
  public Statement getResultStatement() {
    return resultStatement;
  }

  public void addResultListener(ChangeListener listener) {
    resultListeners.add(listener);
  }

  public IDataSourceDescription getDataSource() {
    // Looked up anew on each call, among the data sources of this model's category, by the data
    // source name in the selector description.
    return context.getCadenzaModel().getRepositoryModel().getRepository().getDataSources()
        .getDataSources(category.getName()).getRequiredDataSource(getSelectorDescription().getDataSourceName());
  }

  /** Runs the statement on the selector's data source, its arguments as parameters. */
  public TableModel executeQuery(Statement statement, String[] columnNames) {
    String sql = statement.getStatementString();
    List arguments = statement.getArguments();
    StatusChangeListener debugger = context.getDatabaseDebuggingStatusChangeListener();
    // The debugger is told before the connection opens. It is told again only on success, after
    // the rows are read, with elapsed milliseconds covering connection, execution and reading.
    debugger.statementExecuting(sql, arguments);
    long start = System.currentTimeMillis();
    // columnNames fixes the width: exactly that many leading result set columns are read per row,
    // so the query must return at least as many.
    MutableDefaultTableModel table = new MutableDefaultTableModel(columnNames, 0);
    try (Connection connection = getDataSource().openConnection();
        PreparedStatement prepared = connection.prepareStatement(sql)) {
      for (int i = 0; i < arguments.size(); i++) {
        // JDBC parameters are 1-based, so argument i binds to placeholder i + 1.
        prepared.setObject(i + 1, arguments.get(i));
      }
      try (ResultSet resultSet = prepared.executeQuery()) {
        while (resultSet.next()) {
          Object[] row = new Object[columnNames.length];
          for (int col = 0; col < row.length; col++) {
            row[col] = resultSet.getObject(col + 1);
          }
          table.addRow(row);
        }
      }
    }
    catch (SQLException e) {
      // SQL errors carry the statement text. Any other exception, including a runtime exception
      // while reading rows, is reported as a missing connection to the data source.
      throw new IllegalStateException("Abfrage fehlgeschlagen: " + sql, e);
    }
    catch (Exception e) {
      throw new IllegalStateException("Keine Verbindung zur Datenquelle " + getSelectorDescription().getDataSourceName(), e);
    }
    debugger.statementExecuted(sql, table.getRowCount(), System.currentTimeMillis() - start);
    return table;
  }

  /** Reads and deletes the settings in the storage the view handed in, else the context's. */
  public IConditionSettingsPersister getSettingsPersister() {
    // When settings data was handed in, a new persister is built on each call.
    return conditionSettingsData == null ? context.getConditionSettingsPersister()
        : new ConditionSettingsPersister(context.getCadenzaModel(), conditionSettingsData);
  }

  public void setConditionSettingsData(IConditionSettingsData conditionSettingsData) {
    this.conditionSettingsData = conditionSettingsData;
  }

  /** Stores the settings of a condition under the given name in the settings folder. */
  public void saveConditionSettings(String[] path, String name, ConditionModel model) {
    // Requires setConditionSettingsData to have been called first.
    Ensure.ensureNotNull("no storage for condition settings", conditionSettingsData);
    conditionSettingsData.saveSettings(path, name, model.getDescription(), model.getConditionResultModel().getResult());
  }

  /** Where the result came from: this selector in the repository, with the values of its conditions. */
  public IEditableResultSourceData getResultSourceData() {
    // The reference is the central root repository, whatever repository the selector came from.
    return new SelectorResultSourceData(getSelectorDescription().getInternalName(),
        RepositoryReference.CENTRAL_ROOT_REPOSITORY, getFolderPath(), createConditionResultContents());
  }

  /** The values of the conditions now; its persister writes them into the source data. */
  public IResultSourceState getResultSourceState() {
    // This source data has no contents; the current condition values travel separately in the
    // state.
    return new SelectorResultSourceState(new SelectorResultSourceData(getSelectorDescription().getInternalName(),
        RepositoryReference.CENTRAL_ROOT_REPOSITORY, getFolderPath(), new IConditionResultContent[0]),
        createConditionResultContents());
  }

  /** The folders of the selector in the navigator (its print name path without its own name). */
  private String[] getFolderPath() {
    String[] path = namedDescription.getPrintNamePath();
    // Drops the last element, so the path A, B, Sel gives A, B; the path needs at least one
    // element.
    return Arrays.copyOf(path, path.length - 1);
  }

  private IConditionResultContent[] createConditionResultContents() {
    List<IConditionResultContent> contents = new ArrayList<IConditionResultContent>();
    for (ConditionModel model : conditionModels.values()) {
      if (!model.isResultEmpty()) {
        // Each saved content is a new MutableDefaultTableModel built from a non-empty condition
        // result.
        contents.add(new SelectorResultSourceData.ConditionResultContent(model.getInternalName(),
            new MutableDefaultTableModel(model.getConditionResultModel().getResult())));
      }
    }
    return contents.toArray(new IConditionResultContent[contents.size()]);
  }
}
