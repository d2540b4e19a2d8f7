package de.gallanix.cadenza.core.repository.datasource;

import java.util.Properties;

/**
 * Hilfsmethoden für Datenquellen
 */
public class DataSourceDescriptionUtilities {

  /**
   * Returns null for a null description; otherwise maps the JDBC settings onto the Hibernate
   * connection properties. Settings with a null value are left out.
   */
  public Properties createHiberneteProperties(IDataSourceDescription dsd) {
    Properties hibernateDbProperties = null;
    if (dsd != null) {
      hibernateDbProperties = new Properties();
      setIfNotNull(hibernateDbProperties, "hibernate.connection.url", dsd.getJdbcUrl()); //$NON-NLS-1$
      setIfNotNull(hibernateDbProperties, "hibernate.connection.driver_class", dsd.getDriverName()); //$NON-NLS-1$
      setIfNotNull(hibernateDbProperties, "hibernate.connection.username", dsd.getUserName()); //$NON-NLS-1$
      setIfNotNull(hibernateDbProperties, "hibernate.connection.password", dsd.getPassword()); //$NON-NLS-1$
    }
    return hibernateDbProperties;
  }

  private static void setIfNotNull(Properties properties, String key, String value) {
    if (value != null) {
      properties.setProperty(key, value);
    }
  }

}
