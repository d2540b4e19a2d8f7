/*
 * Hands out a single Hibernate session, opening it on first request from a factory built lazily
 * from the configuration URL, on a provider's connection when one is given. The first non-null
 * caller to open it becomes its opener, and closeSession(caller) acts only for that caller. A
 * HibernateException during the build marks the factory failed until initializeSessionFactory
 * resets it.
 */
package de.gallanix.cadenza.hibernate;

import de.gallanix.lib.basics.sql.DisyJdbcException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;

import net.gallanix.commons.core.util.Ensure;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

/**
 * Holds one shared session and a lazily built factory; both are only touched while
 * synchronized on this manager.
 */
public class SessionManager {

  private static final Logger logger = Logging.getLogger(SessionManager.class);

  private SessionFactory sessionFactory;
  private boolean initFailed = false;
  private Session session;
  private Object sessionOpener;

  private URL configurationUrl;

  public SessionManager(URL configurationUrl) {
    this.configurationUrl = configurationUrl;
  }

  public Session currentSession() throws HibernateException {
    return currentSession(null, null);
  }

  public Session currentSession(IConnectionProvider connectionProvider) throws HibernateException {
    return currentSession(null, connectionProvider);
  }

  public Session currentSession(Object caller) throws HibernateException {
    return currentSession(caller, null);
  }

  public synchronized Session currentSession(Object caller, IConnectionProvider connectionProvider)
      throws HibernateException {
    if (session == null) {
      // With a null caller no opener is recorded, so only the no-argument closeSession closes that
      // session.
      if (caller != null) {
        sessionOpener = caller;
      }
      // The provider matters only when a new session is opened; an open session is returned as is.
      if (connectionProvider != null) {
        Connection connection;
        try {
          connection = connectionProvider.getConnection();
        }
        catch (DisyJdbcException e) {
          // Wrapped to fit this method's HibernateException signature.
          throw new HibernateException(e);
        }
        session = getSessionFactory().openSession(connection);
      }
      else {
        session = getSessionFactory().openSession();
      }
      logger.debug(this + "opened new session: " + session);
    }
    logger.debug(this + " returning session: " + session);
    return session;
  }

  public synchronized void closeSession() throws HibernateException {
    sessionOpener = null;
    if (session == null) {
      return;
    }
    logger.debug(this + " closing session: " + session);
    // A connection returned by close is closed too; a SQLException there is only logged and the
    // session still cleared.
    Connection connection = session.close();
    if (connection != null) {
      try {
        connection.close();
      }
      catch (SQLException e) {
        logger.warn(e);
      }
    }
    session = null;
  }

  public synchronized void closeSession(Object caller) throws HibernateException {
    Ensure.ensureArgumentNotNull(caller);
    // Identity check: if caller A opened the session, closeSession(B) does nothing and only
    // closeSession(A) closes it.
    if (sessionOpener == caller) {
      closeSession();
    }
  }

  private SessionFactory getSessionFactory() {
    if (sessionFactory == null) {
      initSessionFactory();
    }
    return sessionFactory;
  }

  public synchronized void initializeSessionFactory() {
    // Resetting both fields forces a fresh build.
    sessionFactory = null;
    initFailed = false;
    initSessionFactory();
  }

  private synchronized void initSessionFactory() {
    if (sessionFactory == null) {
      // A failed build is not retried on demand; only initializeSessionFactory clears this flag.
      if (initFailed) {
        throw new IllegalStateException("Failed to initialize Hibernate!"); //$NON-NLS-1$
      }
      try {
        Configuration hibernateConfig = new Configuration().configure(configurationUrl);

        sessionFactory = hibernateConfig.buildSessionFactory();
      }
      catch (HibernateException ex) {
        initFailed = true;
        throw new RuntimeException("Exception building SessionFactory: " + ex.getMessage(), ex); //$NON-NLS-1$
      }
    }
  }

}
