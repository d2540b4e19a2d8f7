/*
 * Initializes modules in dependency order. perform keeps taking the first pending
 * ModuleConfiguration; handleModuleConfiguration removes it, marks it in progress, recursively
 * handles its optional then required dependencies that are still pending, then initializes it and
 * registers it with the platform and the shared module object map. A dependency neither pending
 * nor registered is ignored when optional; when required it is a cycle if in progress, otherwise
 * it is created without configuration if it needs no file. The work queue starts only after all
 * pending modules are handled.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.initialization.InitializationContext;
import de.gallanix.cadenza.core.initialization.ModuleObjectMap;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.lib.collection.CollectionUtilities;
import de.gallanix.lib.logging.INestedDiagnosisContext;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.thread.WorkQueue;
import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;

public class ModuleInitializer {

  /**
   * Passed to every module through its InitializationContext and filled with each module once it
   * initializes.
   */
  private final ModuleObjectMap moduleObjectMap = new ModuleObjectMap();

  /**
   * Class names of modules on the current recursion path.
   */
  private final Set<String> modulesInProgress = new HashSet<String>();

  private interface IMissingDependencyStrategy {
    void handle(String dependingModuleClassName, String dependency);
  }

  private final IMissingDependencyStrategy IGNORE = new IMissingDependencyStrategy() {
    public void handle(String dependingModuleClassName, String dependency) {
      // do nothing if the dependency is optional but just not configured
    }
  };

  private final IMissingDependencyStrategy FAIL = new IMissingDependencyStrategy() {
    public void handle(String dependingModuleClassName, String dependency) {
      // Example: A requires B, B requires A. A is removed and marked; handling B finds A neither
      // pending nor registered but in progress, so this throws.
      if (modulesInProgress.contains(dependency)) {
        throw new ConfigurationException("cyclic dependency between module " + dependency
            + " and module " + dependingModuleClassName + ", check the configuration.");
      }
      ICoreModule module = null;
      try {
        // Any load or instantiation failure is logged and reported as a missing module.
        module = (ICoreModule) Class.forName(dependency).newInstance();
      } catch (Exception exception) {
        logger.warn(exception);
        throw createMissingModuleException(dependingModuleClassName, dependency);
      }
      // an unconfigured module can only be added on the fly if it needs no config file
      if (module.getConfigurationFileDescription() != null
          && module.getConfigurationFileDescription().isRequired()) {
        throw createMissingModuleException(dependingModuleClassName, dependency);
      }
      // Handled like a configured module, so its own dependencies come first and it is registered
      // before the depending module continues.
      handleModuleConfiguration(new ModuleConfiguration(module, null));
    }

    private ConfigurationException createMissingModuleException(String dependingModuleClassName, String dependency) {
      return new ConfigurationException("required module " + dependency + " (required by module "
          + dependingModuleClassName + ") not found, check the configuration.");
    }
  };

  private final static Logger logger = Logging.getLogger(ModuleInitializer.class);
  private final ICadenzaPlatform platform;
  private final WorkQueue workQueue;
  private final List<ModuleConfiguration> moduleConfigurations;

  public ModuleInitializer(List<ModuleConfiguration> moduleConfigurations, ICadenzaPlatform platform) {
    Ensure.ensureArgumentNotNull(moduleConfigurations);
    this.moduleConfigurations = moduleConfigurations;
    this.platform = platform;
    ILogger workQueueLogger = Logging.getLogger(WorkQueue.class);
    workQueue = new WorkQueue(workQueueLogger, "CadenzaInitialization", 1, true, 1, true);
  }

  public void perform() {
    // Ends because each pass removes at least the entry it takes; dependencies handled on the way
    // are removed too.
    while (!moduleConfigurations.isEmpty()) {
      handleModuleConfiguration(moduleConfigurations.get(0));
    }
    workQueue.start();
  }
  
  private void handleModuleConfiguration(ModuleConfiguration configuration) {
    // Removing first keeps the module from being handled twice: a module reached again through a
    // cycle is no longer in the pending list and not yet registered with the platform, but it is
    // marked as in progress, so a required dependency on it is reported as a cycle.
    moduleConfigurations.remove(configuration);
    ICoreModule module = configuration.getModule();
    modulesInProgress.add(module.getClass().getName());
    initializeDependencies(module.getClass().getName(), module.getOptionalDependencies(), IGNORE);
    initializeDependencies(module.getClass().getName(), module.getRequiredDependencies(), FAIL);
    initModule(configuration);
    modulesInProgress.remove(module.getClass().getName());
  }

  /**
   * A null array means no dependencies. A pending dependency is handled now, a registered one is
   * skipped, and only one that is neither goes to the strategy.
   */
  private void initializeDependencies(String dependingModuleClassName, String[] dependencies,
      IMissingDependencyStrategy missingStrategy) {
    if (dependencies == null) {
      return;
    }
    for (String dependency : dependencies) {
      ModuleConfiguration moduleConfiguration = getModuleConfiguration(dependency);
      if (moduleConfiguration == null) {
        if (notYetInitialized(dependency)) {
          missingStrategy.handle(dependingModuleClassName, dependency);
        }
        continue;
      }
      handleModuleConfiguration(moduleConfiguration);
    }
  }

  private boolean notYetInitialized(String moduleId) {
    // Sees only modules whose initialize already returned, since registration follows it.
    return !CollectionUtilities.contains(platform.getModules(), new Predicate() {
      public boolean evaluate(Object input) {
        return ((ICoreModule) input).getClass().getName().equals(moduleId);
      }
    });
  }

  private ModuleConfiguration getModuleConfiguration(final String id) {
    // First pending entry whose module class has that name, or null when none is pending.
    return (ModuleConfiguration) CollectionUtils.find(moduleConfigurations, new Predicate() {
      public boolean evaluate(Object object) {
        return ((ModuleConfiguration) object).getModule().getClass().getName().equals(id);
      }
    });
  }

  @SuppressWarnings("unchecked")
  private void initModule(ModuleConfiguration configuration) {
    INestedDiagnosisContext ndc = Logging.getNdc();
    ndc.push(configuration.getModule().getClass().getName());
    try {
      ICoreModule module = configuration.getModule();
      // The locale is set before initialize, and registration follows a successful initialize, so
      // a failing module never reaches the platform or the object map.
      module.setLocale(platform.getLocale());
      logger.info("Initializing module " + module.getClass().getName());
      module.initialize(new InitializationContext(platform, configuration.getConfiguration(), workQueue, moduleObjectMap));
      platform.addModule(module);
      moduleObjectMap.addModule(module);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error initializing module '" + configuration.getModule().getClass().getName() + "'", e);
    } finally {
      ndc.pop();
    }
  }
}
