/*
 * Builds session managers for a Hibernate configuration URL and schedules the session factory
 * build through the initialization context's executeLater. The manager is returned at once; a
 * session requested before the task runs builds the factory itself.
 */
package de.gallanix.cadenza.hibernate;

import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.URL;

public class HibernateSessionManagerFactoryExtension implements IHibernateSessionManagerFactory {

  private static final Logger logger = Logging.getLogger(HibernateSessionManagerFactoryExtension.class);

  private final IInitializationContext context;

  public HibernateSessionManagerFactoryExtension(IInitializationContext context) {
    this.context = context;
  }

  /*
   * @see
   * de.gallanix.cadenza.hibernate.IHibernateSessionManagerFactory
   * #createSessionManager(java.net.URL)
   */
  public SessionManager createSessionManager(URL configurationUrl) {
    final SessionManager sessionManager = new SessionManager(configurationUrl);
    Runnable hibernateInitializer = new Runnable() {

      public void run() {
        try {
          logger.info("Initializing Hibernate ..."); //$NON-NLS-1$
          sessionManager.initializeSessionFactory();
          logger.info("Hibernate Initialized"); //$NON-NLS-1$
        }
        catch (RuntimeException e) {
          // Logged, not rethrown; when the cause was a HibernateException the manager stays marked
          // failed and later session requests throw IllegalStateException.
          logger.error("Hibernate Initializing failed", e); //$NON-NLS-1$
        }
      }
    };
    context.executeLater(hibernateInitializer);
    return sessionManager;
  }

}
