/*
 * Registers a Hibernate session-manager factory as a platform extension during module
 * initialization. If the result-entry Hibernate configuration resource is on the class path, it
 * then creates one session manager from that configuration. It also adds a model-creation listener
 * that gives each Cadenza model created afterwards its own ResultEntryView extension. All of those
 * views share that one session manager.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.hibernate.HibernateSessionManagerFactoryExtension;
import de.gallanix.cadenza.hibernate.IHibernateSessionManagerFactory;
import de.gallanix.cadenza.hibernate.SessionManager;
import de.gallanix.cadenza.pro.extensions.IResultEntryViewExtension;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.URL;

public class ResultEntryModule extends AbstractCoreModule {

  private static final String HIBERNATE_CFG =
      "hibernate-resultentry.cfg.xml"; //$NON-NLS-1$
  private static Logger logger = Logging.getLogger(ResultEntryModule.class);

  @Override
  public void initialize(IInitializationContext context) {
    ICadenzaPlatform platform = context.getPlatform();
    IHibernateSessionManagerFactory factory =
        new HibernateSessionManagerFactoryExtension(context);
    // The factory is registered before initializeHibernate runs, so it ends up in the platform
    // registry even when the configuration resource is missing.
    platform.getExtensionRegistry().addExtension(
        IHibernateSessionManagerFactory.class,
        factory);
    initializeHibernate(platform, factory);
  }
  
  private void initializeHibernate(
      ICadenzaPlatform platform,
      IHibernateSessionManagerFactory sessionFactory) {
    URL configurationUrl = getClass().getClassLoader().getResource(
        HIBERNATE_CFG);
    // When the resource is absent, no session manager or listener is created, so no model gets a
    // result-entry view and initialization ends without any message.
    if (configurationUrl == null) {
      return;
    }
    // This session manager is created once and captured by the listener below, so every model's
    // view uses this same instance.
    final SessionManager sessionManager =
        sessionFactory.createSessionManager(configurationUrl);

    platform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        logger.info("Initializing ResultEntryModule"); //$NON-NLS-1$
        cadenzaModel.getExtensionRegistry().addExtension(
            IResultEntryViewExtension.class,
            new ResultEntryView(cadenzaModel, sessionManager));
      }
    });
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
