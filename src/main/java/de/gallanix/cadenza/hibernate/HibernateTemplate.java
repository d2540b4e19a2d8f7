package de.gallanix.cadenza.hibernate;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * Runs callbacks against the single session held by the SessionManager, closing it afterwards only
 * if this template opened it.
 */
public class HibernateTemplate {

  private static Logger logger = Logging.getLogger(HibernateTemplate.class);

  private IConnectionProvider connectionProvider;
  private final SessionManager sessionManager;

  public HibernateTemplate(SessionManager sessionManager) {
    this(sessionManager, null);
  }

  public HibernateTemplate(SessionManager sessionManager, IConnectionProvider connectionProvider) {
    this.sessionManager = sessionManager;
    this.connectionProvider = connectionProvider;
  }

  public Object execute(IHibernateCallback action) {
    try {
      // synchronize on the session manager due to multithreading: it closes the shared session
      // only under this lock, so no other thread closes the session while this one uses it
      synchronized (sessionManager) {
        // A session already open for another caller is reused, and this template then leaves it
        // open.
        Session session = sessionManager.currentSession(this, connectionProvider);
        // The commit is skipped and the transaction rolled back when the callback throws; the
        // error comes back wrapped in a RuntimeException.
        Transaction transaction = session.beginTransaction();
        try {
          Object result = action.doInHibernate(session);
          transaction.commit();
          return result;
        }
        catch (Throwable t) {
          try {
            transaction.rollback();
          }
          catch (Throwable r) {
            logger.warn(r);
          }
          throw t;
        }
      }
    }
    catch (Throwable t) {
      throw new RuntimeException(t);
    }
    finally {
      try {
        // Closes only when this template is the recorded opener, so nested calls keep the outer
        // session open.
        sessionManager.closeSession(this);
      }
      catch (Throwable t) {
        // A failure while closing is logged only, so it never hides the result or the first error.
        logger.warn(t);
      }
    }
  }

  /**
   * Executes an {@link IHibernateCallback} whithout starting a transaction. Use this for selects
   * only: All changes to the dataBase will be lost!
   * 
   * @param action
   *          The callBack to execute.
   * @return The result of the call back execution.
   */
  public Object executeWithoutTransaction(IHibernateCallback action) {
    try {
      // synchronize on the session manager due to multithreading (see execute)
      synchronized (sessionManager) {
        Session session;
        if (connectionProvider != null) {
          session = sessionManager.currentSession(this, connectionProvider);
        }
        else {
          session = sessionManager.currentSession(this);
        }
        return action.doInHibernate(session);
      }
    }
    catch (Throwable e) {
      throw new RuntimeException(e.getMessage(), e);
    }
    finally {
      try {
        sessionManager.closeSession(this);
      }
      catch (Throwable e) {
        logger.warn(e.getMessage(), e);
      }
    }
  }
}
