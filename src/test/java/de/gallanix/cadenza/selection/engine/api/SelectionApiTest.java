/*
 * Runs SelectionApi without a started application. createApi builds an
 * IndependentSelectorManagementEngine from a selector repository in the test resources, an SQL
 * statement factory and a model made by stub. The model's data source opens connections to a named
 * in-memory HSQLDB database, which createTable fills once per class. Each test loads a selector by
 * name, sets conditions on its condition models, executes it and compares the selected IDs as a
 * sorted set.
 */
package de.gallanix.cadenza.selection.engine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.core.extensions.ExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.cadenza.selection.core.condition.IConditionModelStrategyFactory;
import de.gallanix.cadenza.selection.core.module.CadenzaSelectionCoreModuleObject;
import de.gallanix.cadenza.selection.engine.IndependentSelectorManagementEngine;
import de.gallanix.lfu.sds.client.model.condition.HierarchyConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.model.db.ISqlStatementFactoryExtension;
import de.gallanix.lfu.sds.client.model.repository.ISelectorRepositoryExtension;
import de.gallanix.lfu.sds.factory.SQLStatementFactory;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.server.repository.SelectorRepository;
import de.gallanix.lib.common.model.hierarchy.HierarchyModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A selector on stations with a required table condition (district) and a value interval
 * condition (height), read from repository/Selectors/stations.sel and run through the selection API
 * against an in-memory HSQLDB table.
 */
public class SelectionApiTest {

  /**
   * createTable and the data source's openConnection both use this URL, so every connection
   * reaches the same named in-memory database.
   */
  private static final String URL = "jdbc:hsqldb:mem:selectionapitest";

  @BeforeClass
  public static void createTable() throws Exception {
    // Loading the driver class makes the HSQLDB driver available to DriverManager.
    Class.forName("org.hsqldb.jdbcDriver");
    try (Connection c = DriverManager.getConnection(URL, "sa", ""); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE STATION (ID INTEGER, NAME VARCHAR(20), DISTRICT VARCHAR(20), HEIGHT INTEGER, RID VARCHAR(5))");
      // District Nord holds Au at 120, Bach at 480 and Tal at 310, so only Tal (ID 4) lies in 200
      // to 400, and Berg at 300 is excluded by its district.
      s.execute("INSERT INTO STATION VALUES (1, 'Au', 'Nord', 120, '08111')");
      s.execute("INSERT INTO STATION VALUES (2, 'Bach', 'Nord', 480, '08112')");
      s.execute("INSERT INTO STATION VALUES (3, 'Berg', 'Süd', 300, '09111')");
      s.execute("INSERT INTO STATION VALUES (4, 'Tal', 'Nord', 310, '08111')");
      // The doubled quote is SQL escaping, so the stored name is Ort's.
      s.execute("INSERT INTO STATION VALUES (5, 'Ort''s', 'West', 200, '09111')");
      s.execute("CREATE TABLE REGION (RID VARCHAR(5), RNAME VARCHAR(20))");
      // The keys differ in length: '08' has two characters and the other region keys have five,
      // and 08111 and 08112 share its prefix.
      s.execute("INSERT INTO REGION VALUES ('08', 'A')");
      s.execute("INSERT INTO REGION VALUES ('08111', 'A1')");
      s.execute("INSERT INTO REGION VALUES ('08112', 'A2')");
      s.execute("INSERT INTO REGION VALUES ('09111', 'B1')");
    }
  }

  /** Interface stand-in answering by method name from the map; unknown interfaces chain on. */
  @SuppressWarnings("unchecked")
  private static <T> T stub(Class<T> type, final Map<String, Object> answers) {
    // Answers are looked up by method name alone, so overloads share one answer, and a name mapped
    // to null returns null instead of falling through to the defaults below.
    return (T) Proxy.newProxyInstance(SelectionApiTest.class.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
      if (answers.containsKey(method.getName())) {
        return answers.get(method.getName());
      }
      Class<?> r = method.getReturnType();
      // An unmapped method that returns an interface gets a new proxy over the same map, so a
      // chain of such calls ends at a mapped name.
      if (r.isInterface()) {
        return stub(r, answers);
      }
      // Unmapped primitives give false for boolean and 0 for int; every other return type gives
      // null.
      return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
    });
  }

  private static SelectionApi createApi() throws Exception {
    final Repository repository = new SelectorRepository(SelectionApiTest.class.getResource("repository/"));
    ExtensionRegistry<IExtension> extensions = new ExtensionRegistry<IExtension>();
    // Each extension is registered as a lambda under its interface; lookups through the model
    // reach this registry because getExtensionProvider is mapped to it.
    extensions.setExtension(ISelectorRepositoryExtension.class, () -> repository);
    extensions.setExtension(ISqlStatementFactoryExtension.class, () -> new SQLStatementFactory());
    Map<String, Object> modelAnswers = new HashMap<String, Object>();
    modelAnswers.put("getExtensionProvider", extensions);
    // These entries map interface-returning methods to null, so stub returns null for them instead
    // of a chained proxy.
    modelAnswers.put("getPlatform", null);
    modelAnswers.put("getCadenzaObjectTypes", null);
    modelAnswers.put("getStatementGenerator", null);
    // Every openConnection call opens a new connection to the shared URL; all other methods of
    // this data source return null.
    modelAnswers.put("getRequiredDataSource", Proxy.newProxyInstance(SelectionApiTest.class.getClassLoader(),
        new Class[] { de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription.class },
        (proxy, method, args) -> method.getName().equals("openConnection") ? DriverManager.getConnection(URL, "sa", "") : null));
    ICadenzaModel model = stub(ICadenzaModel.class, modelAnswers);

    // The anonymous class has an empty body, so it compiles only if the interface has no abstract
    // methods; only its default methods apply.
    IConditionModelStrategyFactory strategies = new IConditionModelStrategyFactory() {
    };
    IndependentSelectorManagementEngine engine = new IndependentSelectorManagementEngine(model, new CadenzaSelectionCoreModuleObject(strategies));
    return new SelectionApi(engine, new DataSourceCategory("default", de.gallanix.cadenza.core.model.repository.DataSourceLocation.NONE, "Standard", "{0}", null, "dataSources.xml"));
  }

  /**
   * Row order does not matter in the comparison, and duplicate IDs collapse into one entry.
   */
  private static TreeSet<Object> ids(ISelectorResult result) {
    TreeSet<Object> ids = new TreeSet<Object>();
    for (int row = 0; row < result.getRowCount(); row++) {
      ids.add(result.getAttributeValue(row, "ID"));
    }
    return ids;
  }

  @Test
  public void tableAndValueIntervalConditionSelectMatchingRows() throws Exception {
    SelectionApi api = createApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("stations"));
    ITableConditionSettingsBuilder builder = (ITableConditionSettingsBuilder) selector.getCondition("district").createSettingsBuilder();
    builder.addSetting(Collections.<String, Object> singletonMap("DISTRICT", "Nord"));
    ValueIntervalConditionModel height = (ValueIntervalConditionModel) ((ISelectorExtended) selector).getSelectorModel().getConditionModel("height");
    // Both bounds are closed, so heights of exactly 200 or 400 would also match.
    height.moveToConditionResult(new TwoSidedIntegerValueInterval(LeftIntervalBoundaryType.CLOSED, 200, RightIntervalBoundaryType.CLOSED, 400));

    assertEquals(new TreeSet<Object>(Collections.singleton(Integer.valueOf(4))), ids(api.execute(selector)));
    // The count query must agree with the single executed row.
    assertEquals(1, api.queryResultCount(selector));
  }

  /** Levels of the hierarchy condition by key length; the result joins the region's name. */
  @Test
  public void joinedSelectorWithHierarchyConditionSelectsMatchingRows() throws Exception {
    SelectionApi api = createApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("regions"));
    HierarchyConditionModel area = (HierarchyConditionModel) ((ISelectorExtended) selector).getSelectorModel().getConditionModel("area");
    HierarchyModel levels = area.getHierarchyModel();
    // Selecting row 0 of level 0 fills level 1; with the keys above, two children are expected.
    levels.setSelectedLevel(0, TableUtilities.getRow(levels.getTableModel(0), 0));
    assertEquals(2, levels.getTableModel(1).getRowCount());
    // Level-1 row index 1 goes into the condition result; the expected IDs 1 and 4 are exactly the
    // stations with RID 08111, and the joined RNAME of the first row is A1.
    area.moveToConditionResult(new int[] { 1 });

    ISelectorResult result = api.execute(selector);
    assertEquals(new TreeSet<Object>(Arrays.asList(Integer.valueOf(1), Integer.valueOf(4))), ids(result));
    assertEquals("A1", result.getAttributeValue(0, "RNAME"));
  }

  @Test
  public void emptyRequiredConditionIsReported() throws Exception {
    SelectionApi api = createApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("stations"));
    try {
      // No district setting is given, so execute must throw IllegalStateException whose message
      // names the condition as Bezirk.
      api.execute(selector);
      fail("selector ran without its required condition");
    }
    catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("Bezirk"));
    }
  }
}
