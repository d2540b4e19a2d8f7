/*
 * Platform core module that, when initialized, publishes four extensions: a registry of condition
 * model factories, a registry of condition linkers, the SQL statement factory and the selector
 * repository. Both registries are hash maps captured by anonymous implementations, so entries that
 * other modules add later are seen on every lookup. The statement factory holds the very same
 * linker registry object, so linkers added after initialization apply to statements built
 * afterwards. The constructor also stores the module as the static instance that getInstance
 * returns.
 */
package de.gallanix.lfu.sds.server;

import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactory;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactoryRegistryExtension;
import de.gallanix.lfu.sds.client.model.db.ISqlStatementFactoryExtension;
import de.gallanix.lfu.sds.client.model.repository.ISelectorRepositoryExtension;
import de.gallanix.lfu.sds.factory.SQLStatementFactory;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.IConditionLinkerRegistryExtension;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.ISettingsConditionLinker;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.server.repository.SelectorRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Core module of the selectors: registers the registries of condition model factories and
 * condition linkers (which condition modules add to), the SQL statement factory that uses them and
 * the selector repository read from the platform's repository.
 */
public class SelectionModule extends AbstractCoreModule {

  /** View settings of the selectors. */
  public static class ViewProperties {
    /**
     * Defaults to false, so the legend shows until this is set.
     */
    private boolean hideGistermLegendForMapConditions;

    public boolean isHideGistermLegendForMapConditions() {
      return hideGistermLegendForMapConditions;
    }

    public void setHideGistermLegendForMapConditions(boolean hide) {
      this.hideGistermLegendForMapConditions = hide;
    }
  }

  /** Settings of the selection module. */
  public static class Configuration {
    /**
     * Created once and never replaced, so all callers share and change the same settings object.
     */
    private final ViewProperties viewProperties = new ViewProperties();

    public ViewProperties getViewProperties() {
      return viewProperties;
    }
  }

  private static SelectionModule instance;
  private final Configuration configuration = new Configuration();

  public SelectionModule() {
    // Each construction replaces the static instance, so getInstance returns the most recently
    // created module.
    instance = this;
  }

  /** The module created by the platform; fails if the module is not configured. */
  public static SelectionModule getInstance() {
    if (instance == null) {
      throw new IllegalStateException("SelectionModule not loaded");
    }
    return instance;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  @Override
  public void initialize(IInitializationContext context) {
    IExtensionRegistry<IPlatformExtension> registry = context.getPlatform().getExtensionRegistry();
    // Keyed by condition type name; adding a factory under an existing name replaces the earlier
    // one, and an unknown name yields null.
    final Map<String, IConditionModelFactory> modelFactories = new HashMap<String, IConditionModelFactory>();
    registry.setExtension(IConditionModelFactoryRegistryExtension.class, new IConditionModelFactoryRegistryExtension() {
      public void addConditionModelFactory(String conditionType, IConditionModelFactory factory) {
        modelFactories.put(conditionType, factory);
      }

      public IConditionModelFactory getConditionModelFactory(String conditionType) {
        return modelFactories.get(conditionType);
      }
    });
    final Map<String, ISettingsConditionLinker> linkers = new HashMap<String, ISettingsConditionLinker>();
    final IConditionLinkerRegistryExtension linkerRegistry = new IConditionLinkerRegistryExtension() {
      public void addSettingsConditionLinker(String conditionType, ISettingsConditionLinker linker) {
        linkers.put(conditionType, linker);
      }

      public ISettingsConditionLinker getSettingsConditionLinker(String conditionType) {
        return linkers.get(conditionType);
      }
    };
    // The local reference is kept because the statement factory below needs this same registry
    // instance.
    registry.setExtension(IConditionLinkerRegistryExtension.class, linkerRegistry);
    final SQLStatementFactory statementFactory = new SQLStatementFactory(linkerRegistry);
    registry.setExtension(ISqlStatementFactoryExtension.class, new ISqlStatementFactoryExtension() {
      public SQLStatementFactory getStatementFactory() {
        return statementFactory;
      }
    });
    // The repository reads its selector files right here, during initialization, from the
    // platform's repository location.
    final Repository repository = new SelectorRepository(context.getPlatform().getProperties().getRepositoryProperties().getAbsoluteUrl());
    registry.setExtension(ISelectorRepositoryExtension.class, new ISelectorRepositoryExtension() {
      public Repository getSelectorRepository() {
        return repository;
      }
    });
  }

  @Override
  public IModuleDescription getModuleDescription() {
    // Returns a new description object on every call.
    return new UndocumentedModuleDescription();
  }
}
