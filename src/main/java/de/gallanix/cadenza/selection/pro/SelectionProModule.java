/*
 * Wires the selection features into the pro platform when the platform calls initialize. It first
 * registers user-management synchronizers and installs a process-wide server facade. It then
 * builds one condition view factory registry, which is both published as an extension and handed
 * to the selector result-source editor, and sets the asynchronous query strategy. Next it
 * registers the "Selector" icon, the condition-settings type, the persister, the navigator node
 * generator and the node factory. Portable factories for export and import are added only as each
 * Cadenza model is created, because each factory needs its model.
 */
package de.gallanix.cadenza.selection.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeGenerator;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeObjectData;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsItemDataPersister;
import de.gallanix.cadenza.selection.pro.usermanagement.HtmlSelectorSynchronizerExtension;
import de.gallanix.cadenza.selection.pro.usermanagement.ReportSynchronizerExtension;
import de.gallanix.cadenza.selection.pro.usermanagement.SelectorSynchronizerExtension;
import de.gallanix.cadenza.selection.pro.view.condition.BBConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionViewFactoryRegistry;
import de.gallanix.cadenza.selection.pro.view.condition.FormConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.GeoConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.HierarchyConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.MapConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.PolygonConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.TreeConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.date.DateConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.distance.DistanceConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.flow.DefaultFlowingWaterConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.view.ValueIntervalHistogramConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.table.ComboTableConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.table.DefaultTableConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.table.FilterTableConditionView;
import de.gallanix.cadenza.selection.pro.view.condition.valueinterval.ValueIntervalConditionView;
import de.gallanix.lfu.sds.client.model.condition.BBConditionModel;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.FilterTableConditionModel;
import de.gallanix.lfu.sds.client.model.condition.GeoConditionModel;
import de.gallanix.lfu.sds.client.model.condition.HierarchyConditionModel;
import de.gallanix.lfu.sds.client.model.condition.MapConditionModel;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TableConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.DefaultFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueIntervalHistogramConditionModel;
import de.gallanix.lfu.sds.client.model.query.AsynchronousQueryExecutionStrategyExtension;
import de.gallanix.lfu.sds.client.model.query.IQueryExecutionStrategyFactoryExtension;
import de.gallanix.lfu.sds.client.model.repository.ISelectorRepositoryExtension;
import de.gallanix.lfu.sds.client.view.IConditionView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactory;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lfu.sds.server.SelectionResources;
import de.gallanix.lib.resources.IResources;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Module entry point: the platform passes its context to initialize and reads resources and the
 * description through the overrides at the end.
 */
public class SelectionProModule extends AbstractProModule {

  @Override
  public void initialize(IProInitializationContext context) {
    // The one registry fetched here receives the synchronizers, the condition view factory
    // registry and the query strategy.
    IExtensionRegistry extensionPointRegistry = context.getPlatform().getExtensionRegistry();
    addSynchronizers(extensionPointRegistry);
    // Globals keeps the facade in a static holder, so it applies to the whole process. Its methods
    // look up the selector repository only when called, so that extension need not exist yet at
    // this point.
    setServerFacade(context.getPlatform());

    // This same instance is published below and passed to SelectorResultSourceEditor, so the
    // factories added by addConditionViewFactories are seen through both paths.
    ConditionViewFactoryRegistry conditionViewFactoryRegistry = new ConditionViewFactoryRegistry();
    extensionPointRegistry.setExtension(IConditionViewFactoryRegistryExtension.class, conditionViewFactoryRegistry);
    addConditionViewFactories(conditionViewFactoryRegistry, context.getPlatform());

    // Unlike the synchronizers, which go through addExtension, the query strategy and the
    // condition view registry are registered with setExtension.
    extensionPointRegistry.setExtension(IQueryExecutionStrategyFactoryExtension.class,
        new AsynchronousQueryExecutionStrategyExtension());
    // This must run before the result-source editor is built, because that editor takes its icon
    // from getIcon("Selector"), which registerObjectTypes has just registered.
    registerObjectTypes(context.getPlatform().getObjectTypeRegistry());
    // Saved condition settings are listed with the condition's name as item data.
    context.getPlatform().getRepositoryItemDataPersisterRegistry().addPersister(new ConditionSettingsItemDataPersister());
    // Selector items of the repository tree become navigator nodes that open the selector view.
    context.getPlatform().addPlatformRawNodeGenerator(new RepositoryFileNodeGenerator("Selector"));
    // The key "Selector" must match the node generator's type string, the icon key, the editor key
    // and the portable factory key for the pieces to connect.
    context.getProPlatform().getNavigatorNodeFactoryRegistry().addItemNodeFactory("Selector", new SelectorNodeFactory());
    // An editable workflow saved from a selector result opens its selector to change the values.
    context.getPlatform().getModuleObject(CadenzaProModule.class).getResultSourceEditorRegistry()
        .addResultSourceEditor("Selector", new SelectorResultSourceEditor(conditionViewFactoryRegistry,
            context.getPlatform().getObjectTypeRegistry().getIcon("Selector")));
    // Held in a final local so the anonymous listener below can capture it.
    final IProPlatform platform = context.getProPlatform();
    // Repository export and import copy the selector files; the selector is looked up in the model.
    platform.addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        // Runs once per created model, adding a new SelectorPortableFactory bound to that model
        // under "Selector" each time.
        platform.getPortableFactoryRegistry().addRepositoryItemPortableFactory("Selector",
            new SelectorPortableFactory(cadenzaModel));
      }

      // Selectors add no extra model data, so this is left empty.
      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });
  }

  private void registerObjectTypes(IObjectTypeRegistry objectTypeRegistry) {
    // The icon is loaded through SelectionResources, not through this module's
    // SelectionProResources.
    objectTypeRegistry.registerIcon("Selector", SelectionResources.getInstance().getImageIcon("client/view/navigator/Selector.gif"));
    // Saved condition settings are files of the repository folder "ConditionSettings".
    objectTypeRegistry.registerType(new NavigatorObjectType(IObjectTypes.TYPE_CONDITION_SETTINGS, "ConditionSettings"));
  }

  /**
   * All three are added under the same ISynchronizerExtension key, in the order report, selector,
   * HTML selector.
   */
  private void addSynchronizers(IExtensionRegistry extensionPointRegistry) {
    extensionPointRegistry.addExtension(ISynchronizerExtension.class, new ReportSynchronizerExtension());
    extensionPointRegistry.addExtension(ISynchronizerExtension.class, new SelectorSynchronizerExtension());
    extensionPointRegistry.addExtension(ISynchronizerExtension.class, new HtmlSelectorSynchronizerExtension());
  }

  /**
   * The selector and report synchronizers read the selectors of the loaded selector repository and
   * the reports these name.
   */
  private void setServerFacade(final ICadenzaPlatform platform) {
    Globals.setServerFacade(new Globals.IServerFacade() {
      // Builds one SynchronizeObjectData per selector name, keeping the repository's order and a
      // null second argument. An empty repository gives an empty array.
      public SynchronizeObjectData[] getAllSelectorNames() {
        String[] names = getSelectorRepository().getSelectorNames();
        SynchronizeObjectData[] selectors = new SynchronizeObjectData[names.length];
        for (int i = 0; i < names.length; i++) {
          selectors[i] = new SynchronizeObjectData(names[i], null);
        }
        return selectors;
      }

      // Joins the LaTeX report names of every selector. For example, selector A naming {r2, r1}
      // and selector B naming {r1} yield [r1, r2].
      public String[] getAllReportNames() {
        Repository repository = getSelectorRepository();
        // A TreeSet collapses report names shared by several selectors and returns them sorted in
        // natural String order.
        Set<String> reports = new TreeSet<String>();
        for (String name : repository.getSelectorNames()) {
          reports.addAll(Arrays.asList(repository.getBasicSelectorDescription(name).getLatexReportNames()));
        }
        return reports.toArray(new String[reports.size()]);
      }

      // Resolved again on every call, so each call reads whatever repository the extension
      // provides at that moment. getRequiredExtension is the lookup used.
      private Repository getSelectorRepository() {
        return platform.getExtensionProvider().getRequiredExtension(ISelectorRepositoryExtension.class)
            .getSelectorRepository();
      }
    });
  }

  /**
   * Each factory is keyed by a condition type string. Some factory instances serve two keys. Every
   * factory casts the model to one concrete class, so a model registered under a key must be of
   * that class or the cast throws ClassCastException.
   */
  private void addConditionViewFactories(
      ConditionViewFactoryRegistry conditionViewFactoryRegistry,
      ICadenzaPlatform platform) {
    // Shared by "Table" and "Choice". The description's view type picks the widget.
    IConditionViewFactory tableConditionViewFactory = new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        final String viewType = conModel.getDescription().getViewType();
        // Only the exact, case-sensitive value "Combo" selects the combo view. Every other value
        // falls through to the default table view. The description must supply a non-null view
        // type for this call to work.
        if (viewType.equals("Combo")) {
          return new ComboTableConditionView((TableConditionModel)conModel, setup);
        }
        return new DefaultTableConditionView((TableConditionModel)conModel, setup);
      }
    };
    conditionViewFactoryRegistry.addConditionViewFactory("Table", tableConditionViewFactory);
    conditionViewFactoryRegistry.addConditionViewFactory("Choice", tableConditionViewFactory);
    // Filter tables use their own model class, FilterTableConditionModel, not TableConditionModel.
    conditionViewFactoryRegistry.addConditionViewFactory("FilterTable", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new FilterTableConditionView((FilterTableConditionModel)conModel, setup);
      }
    });
    // "Area" and "Hierarchy" share this factory, so both need a HierarchyConditionModel.
    IConditionViewFactory hierarchyConditionViewFactory = new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new HierarchyConditionView((HierarchyConditionModel)conModel, setup);
      }
    };
    conditionViewFactoryRegistry.addConditionViewFactory("Area", hierarchyConditionViewFactory);
    conditionViewFactoryRegistry.addConditionViewFactory("Hierarchy", hierarchyConditionViewFactory);
    // The key "Value" maps to the form view over a FormConditionModel.
    conditionViewFactoryRegistry.addConditionViewFactory("Value", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new FormConditionView((FormConditionModel)conModel, setup);
      }
    });
    conditionViewFactoryRegistry.addConditionViewFactory("ValueInterval", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new ValueIntervalConditionView((ValueIntervalConditionModel)conModel, setup);
      }
    });
    // "Time" and "TimeInterval" both open a DateConditionView over a TimeConditionModel.
    IConditionViewFactory dateConditionViewFactory = new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new DateConditionView((TimeConditionModel)conModel, setup);
      }
    };
    conditionViewFactoryRegistry.addConditionViewFactory("Time", dateConditionViewFactory);
    conditionViewFactoryRegistry.addConditionViewFactory("TimeInterval", dateConditionViewFactory);
    // Bounding-box conditions use BBConditionView with a BBConditionModel.
    conditionViewFactoryRegistry.addConditionViewFactory("BoundingBox", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new BBConditionView((BBConditionModel)conModel, setup);
      }
    });

    conditionViewFactoryRegistry.addConditionViewFactory("Polygon", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new PolygonConditionView((PolygonConditionModel)conModel, setup);
      }
    });

    // "Tree" and "NaturraumTree" share this factory and the TreeConditionModel cast.
    IConditionViewFactory treeConditionViewFactory = new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new TreeConditionView((TreeConditionModel)conModel, setup);
      }
    };
    conditionViewFactoryRegistry.addConditionViewFactory("Tree", treeConditionViewFactory);
    conditionViewFactoryRegistry.addConditionViewFactory("NaturraumTree", treeConditionViewFactory);
    // "Map" and "Geo" are separate keys with distinct view and model classes.
    conditionViewFactoryRegistry.addConditionViewFactory("Map", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new MapConditionView((MapConditionModel)conModel, setup);
      }
    });
    conditionViewFactoryRegistry.addConditionViewFactory("Geo", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new GeoConditionView((GeoConditionModel)conModel, setup);
      }
    });

    // Flowing-water conditions get the default flowing-water view.
    conditionViewFactoryRegistry.addConditionViewFactory("FlowingWater",
        new IConditionViewFactory() {

          @Override
          public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
            return new DefaultFlowingWaterConditionView((DefaultFlowingWaterConditionModel)conModel, setup);
          }
        });
    // "ValueIntervalHistogram" has its own factory, apart from "ValueInterval", with a histogram
    // view and model.
    conditionViewFactoryRegistry.addConditionViewFactory("ValueIntervalHistogram",
        new IConditionViewFactory() {

          @Override
          public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
            return new ValueIntervalHistogramConditionView((ValueIntervalHistogramConditionModel)conModel, setup);
          }
        });

    // Distance conditions are the last key added. No factory is registered here for keys beyond
    // these.
    conditionViewFactoryRegistry.addConditionViewFactory("Distance", new IConditionViewFactory() {

      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        return new DistanceConditionView((DistanceConditionModel)conModel, setup);
      }
    });

  }

  /**
   * The module's language and image lookups go through the shared SelectionProResources instance.
   */
  @Override
  protected IResources getResources() {
    return SelectionProResources.getInstance();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    // A new description object is returned on every call.
    return new UndocumentedModuleDescription();
  }

}
