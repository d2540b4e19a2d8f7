/*
 * Plugs the media archive into the platform. On initialization it registers a listener, so each
 * Cadenza model reported to that listener gets a MediaArchiveProcessingFactory in its processing
 * factory registry. The module declares the Cadenza Pro module as its dependency and serves
 * resources from the shared MediaArchiveResources instance.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.lib.resources.IResources;

public final class MediaArchiveModule extends AbstractCoreModule {

  public void initialize(IInitializationContext context) {
    context.getPlatform().addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener()    {
      
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel)      {
        
        cadenzaModel.getResultManagement().getProcessingFactoryRegistry().addProcessingFactory(new MediaArchiveProcessingFactory());
      }
    });
  }
  
  protected IResources getResources() {
    return MediaArchiveResources.getInstance();
  }
  
  /**
   * Dependencies are given as fully qualified class names.
   */
  public String[] getDependencies() {
    return new String[] {CadenzaProModule.class.getName()};
  }

  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
