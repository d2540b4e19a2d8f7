/*
 * Gives mail processings access to the Cadenza model and a service manager. It derives the
 * environment, repository, data sources, module provider, result persisters and template streams
 * from the model. Both constructor arguments are checked with Ensure.ensureArgumentNotNull. The
 * getters keep no cached state, so each one walks the model anew when called.
 */
package de.gallanix.cadenza.mail.processing;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleProvider;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.core.repository.template.TemplateInputStreamProviderFactory;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.service.IServiceManagerExtension;

import net.gallanix.commons.core.util.Ensure;

public class MailProcessingContext {

  private final ICadenzaModel cadenzaModel;
  private final IServiceManagerExtension serviceManager;

  public MailProcessingContext(ICadenzaModel cadenzaModel, IServiceManagerExtension serviceManager) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(serviceManager);
    this.cadenzaModel = cadenzaModel;
    this.serviceManager = serviceManager;
  }

  /**
   * @deprecated Use {@link #getBasicCadenzaModel()} instead.
   */
  @Deprecated
  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public IBasicCadenzaModel getBasicCadenzaModel() {
    // Returns the same model object as getCadenzaModel, typed by the narrower interface.
    return cadenzaModel;
  }

  public IEnvironment getEnvironment() {
    return cadenzaModel.getPlatform().getEnvironment();
  }

  public ICadenzaRepositoryMap getRepositoryMap() {
    return cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
  }

  public ICadenzaDataSources getDataSources() {

    // Looks up the repository's default data source category, then returns only the data sources
    // in that category.
    DataSourceCategory defaultCategory =
        cadenzaModel.getRepositoryModel().getRepository().getDataSourceCategories().getDefaultCategory();
    return cadenzaModel.getRepositoryModel().getRepository().getDataSources().getDataSources(defaultCategory);

  }

  public IModuleProvider getModuleProvider() {
    // The platform object itself serves as the module provider.
    return cadenzaModel.getPlatform();
  }

  public PersisterRegistry<IResultFactoryPersister> getResultFactoryPersisterRegistry() {
    return cadenzaModel.getResultRegistryManagement().getResultFactoryPersisterRegistry();
  }

  public ITemplateInputStreamProvider getInputStreamProvider() {
    // Delegates to the factory on every call rather than keeping a provider in a field.
    return TemplateInputStreamProviderFactory.createProcessInputStreamProvider(cadenzaModel);
  }

  public IServiceManagerExtension getServiceManager() {
    return serviceManager;
  }

}
