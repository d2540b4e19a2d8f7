/*
 * Loads persistent result entries through Hibernate. It turns table row indices into keys with the
 * key generator, then calls Session.load with the configured entry class. Each public lookup runs
 * inside one HibernateTemplate callback, so a list request loads all its rows in a single session.
 * The key generator and entry class are set through protected setters and must be set before any
 * lookup. Atomic keys are unwrapped to their raw value, so Hibernate receives a plain identifier.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.hibernate.HibernateTemplate;
import de.gallanix.cadenza.hibernate.IHibernateCallback;
import de.gallanix.cadenza.hibernate.SessionManager;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public class ResultEntryFactory implements IResultEntryFactory {

  private final static Logger logger = Logging.getLogger(ResultEntryFactory.class);

  /**
   * Must implement IResultEntry; the setter enforces this.
   */
  private Class resultEntryClass;

  private IResultEntryKeyGenerator keyGenerator;

  private URL configurationURL;

  private SessionManager sessionManager;

  public ResultEntryFactory(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  public IResultEntry getResultEntry(final int index) {
    return (IResultEntry)createHibernateTemplate().execute(new IHibernateCallback() {

      public Object doInHibernate(Session session) throws HibernateException {
        return ResultEntryFactory.this.getResultEntry(index, session);
      }

    });
  }

  /**
   * The list keeps the order of selectedIndices: a duplicate index loads the same entry twice, and
   * an empty array yields an empty list.
   */
  public List getResultEntryList(final int[] selectedIndices) {
    return (List)createHibernateTemplate().execute(new IHibernateCallback() {

      public Object doInHibernate(Session session) throws HibernateException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < selectedIndices.length; i++) {
          list.add(getResultEntry(selectedIndices[i], session));
        }
        return list;
      }

    });
  }

  /**
   * Each call builds a fresh template on the shared session manager.
   */
  protected HibernateTemplate createHibernateTemplate() {
    return new HibernateTemplate(sessionManager);
  }

  private IResultEntry getResultEntry(final int index, Session session) throws HibernateException {
    // The key can be held as Serializable because IResultEntryKey extends it.
    Serializable resultEntryKey = keyGenerator.generateKey(index);
    if (resultEntryKey instanceof AtomicResultEntryKey) {
      // Composite keys go to Hibernate as the key object itself, while atomic ones are unwrapped,
      // so a key printed as {42} is loaded with id 42.
      resultEntryKey = ((AtomicResultEntryKey)resultEntryKey).getKeyValue();
    }
    logger.debug("lade " + resultEntryClass + ", id " + resultEntryKey + ", mit Session " + session);
    // Hibernate's Session.load assumes the row exists and may return an uninitialized proxy
    // instead of reading it at once.
    return (IResultEntry)session.load(resultEntryClass, resultEntryKey);
  }

  public URL getConfigurationURL() {
    return configurationURL;
  }

  public void setConfigurationURL(URL configurationURL) {
    this.configurationURL = configurationURL;
  }

  protected IResultEntryKeyGenerator getKeyGenerator() {
    return keyGenerator;
  }

  protected void setKeyGenerator(IResultEntryKeyGenerator keyGenerator) {
    this.keyGenerator = keyGenerator;
  }

  protected Class getResultEntryClass() {
    return resultEntryClass;
  }

  protected void setResultEntryClass(Class resultEntryClass) {
    Ensure.ensureClassAssignableFrom(resultEntryClass, IResultEntry.class);
    this.resultEntryClass = resultEntryClass;
  }

  /**
   * Resolves a class by name and checks that it is assignable to superclass. A
   * ClassNotFoundException becomes an IllegalStateException that keeps the original as its cause.
   */
  protected static Class tryClassForName(String className, Class superclass) throws RuntimeException {
    try {
      Class clazz = Class.forName(className);
      Ensure.ensureClassAssignableFrom(clazz, superclass);
      return clazz;
    }
    catch (ClassNotFoundException e) {
      RuntimeException ex = new IllegalStateException("Class not Found: " + className);
      ex.initCause(e);
      throw ex;
    }
  }

}
