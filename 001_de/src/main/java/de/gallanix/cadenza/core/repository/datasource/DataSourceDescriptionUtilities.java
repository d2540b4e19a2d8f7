package de.gallanix.cadenza.core.repository.datasource;

import java.util.Properties;

/**
 * Hilfsmethoden für Datenquellen
 */
public class DataSourceDescriptionUtilities {

  /**
   * Returns null for a null description; otherwise maps the JDBC settings onto the Hibernate
   * connection properties. Properties.setProperty throws NullPointerException on a null value.
   */
  public Properties createHiberneteProperties(IDataSourceDescription dsd) {
    Properties hibernateDbProperties = null;
    if (dsd != null) {
      hibernateDbProperties = new Properties();
      hibernateDbProperties.setProperty("hibernate.connection.url", dsd.getJdbcUrl()); //$NON-NLS-1$
      hibernateDbProperties.setProperty("hibernate.connection.driver_class", dsd.getDriverName()); //$NON-NLS-1$
      hibernateDbProperties.setProperty("hibernate.connection.username", dsd.getUserName()); //$NON-NLS-1$
      hibernateDbProperties.setProperty("hibernate.connection.password", dsd.getPassword()); //$NON-NLS-1$
    }
    return hibernateDbProperties;
  }

}
