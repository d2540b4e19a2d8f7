/*
 * Owns the central repository map manager, plus the data source categories and function
 * transformer that are read from the repository location. The map manager is created only when the
 * platform runs in server mode, so in any other mode getCentralRepositoryMapManager returns null.
 * reload must have run before categories or the transformer are available. It first reloads the
 * central map and then parses the categories, whose default print name comes from the root
 * repository just loaded, and then the function transformations.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.repository.persistence.categories.CategoriesParser;
import de.gallanix.cadenza.core.repository.persistence.functiontransformer.FunctionTransformationParser;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

/**
 * holds the parsing classes for repositories and other parameter for CadenzaObjects<br>
 * this is part of the cadenzaServerData class
 * 
 */
public class CadenzaRepositoryManager {

  private final ICadenzaPlatform platform;
  /**
   * Stays null until reload has run in server mode.
   */
  private IDataSourceCategories categories;
  private IFunctionTransformer functionTransformer;

  private CadenzaRepositoryMapManager centralRepositoryMapManager;

  public CadenzaRepositoryManager(ICadenzaPlatform platform, ICadenzaObjectTypeMapRetriever objectTypeMapRetriever) {
    this.platform = platform;
    
    // The map manager gets this instance so it can hand it back through getRepositoryManager.
    if(platform.getEnvironment().getApplicationMode().isServer()) {      
      centralRepositoryMapManager = new CadenzaRepositoryMapManager(this, platform, RepositoryLocation.CENTRAL,            
          new RepositoryListItemReader(platform.getProperties().getRepositoryProperties(), platform.getEnvironment()),
          objectTypeMapRetriever);      
    }   
  }
  
  public ICadenzaPlatform getPlatform(){
    return platform;
  }

  public void reload() throws DisyIOException {
    // The null check and the server-mode check below agree, because the map manager exists only in
    // server mode.
    if (centralRepositoryMapManager != null){
      centralRepositoryMapManager.reload();
    }
    
    // In non-server mode, categories and function transformer keep their previous values, which
    // are null if never loaded.
    if (platform.getEnvironment().getApplicationMode().isServer()) {
      // Must follow the map reload above, because readCategories reads the freshly parsed root
      // repository.
      categories = readCategories();
      functionTransformer = readFunctionTransformer();      
    }
  }

  private IDataSourceCategories readCategories() throws DisyIOException{
    // The print name of the root repository's tree becomes the fallback name handed to the
    // categories parser.
    String defaultPrintName = getCentralRepositoryMapManager().getRepositoryMap().getRootRepository().getRepositoryTree().getPrintName();
    EnvironmentPropertyProvider propertiesProvider = platform.getEnvironment().getPropertiesProvider();
    // Built the same way as the resolver RepositoryListItemReader passes to the repository list
    // parser.
    BeanEnvironmentPropertyResolver resolver = AbstractRepositoryParser.createSystemPropertyResolver(propertiesProvider);
    CategoriesParser parser = new CategoriesParser(resolver);
    // Categories and function transformations are both parsed from the repository properties'
    // absolute URL.
    return parser.parseCategories(platform.getProperties().getRepositoryProperties().getAbsoluteUrl(), defaultPrintName);
  }
  
  private IFunctionTransformer readFunctionTransformer() throws DisyIOException{
    FunctionTransformationParser parser = new FunctionTransformationParser();
    return parser.parseFunctionTransformations(platform.getProperties().getRepositoryProperties().getAbsoluteUrl());
  }

  public CadenzaRepositoryMapManager getCentralRepositoryMapManager() {
    return centralRepositoryMapManager;
  }

  /**
   * Delegates to the central map manager, so this relies on server mode and a completed reload.
   */
  public String[] getRepositoryNames() {
    return centralRepositoryMapManager.getRepositoryNames();
  }
  
  public IDataSourceCategories getDataSourceCategories(){
    return categories;
  }
  
  public IFunctionTransformer getFunctionTransformer(){
    return functionTransformer;
  }
}
