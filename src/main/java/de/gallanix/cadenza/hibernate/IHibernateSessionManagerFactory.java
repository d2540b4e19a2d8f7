package de.gallanix.cadenza.hibernate;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

import java.net.URL;

/**
 * Extension point that creates SessionManagers from a configuration URL.
 */
public interface IHibernateSessionManagerFactory extends IPlatformExtension {

  /**
   * Creates a {@link SessionManager} associated with the given configuration url.<br>
   * Note: The hibernate {@link net.sf.hibernate.SessionFactory} initialization may be executed
   * later.
   * 
   * @param configurationUrl
   *          the url of the hibernate configuration
   * @return a configured {@link SessionManager}
   */
  SessionManager createSessionManager(URL configurationUrl);

}
