/*
 * Turns the user-registry section of a configuration into the values the rest of the code uses: a
 * Properties set of database connection settings, and an optional labelled login-help link. Both
 * depend on isUserRegistryEnabled, which only checks that the section is present.
 * createAuthProperties throws when the section is absent. createLoginLinkProperties instead
 * returns null, both for a missing section and for a section with no link.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.properties.ICadenzaLoginLinkProperties;
import de.gallanix.lib.tools.PasswordEncoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class AuthPropertyUtilities {

  /**
   * Fixed value stored under serverID in every property set built here.
   */
  private static final String VALUE_BENUTZERVERWALTUNG = "Benutzerverwaltung";
  private static final String PROP_SERVERID = "serverID";
  private static final String PROP_STATEMENTGENERATOR = "statementGenerator";
  private static final String PROP_PASSWORD = "password";
  private static final String PROP_USER = "user";
  private static final String PROP_DRIVERNAME = "driverName";
  /**
   * Public, unlike the other keys, so code outside this class can read the JDBC URL entry back.
   */
  public static final String PROP_JDBC_URL = "jdbcURL";

  public static Properties createAuthProperties(IConfiguration platformConfig) {
    // An absent section is an IllegalStateException here, not a null result, so callers check
    // isUserRegistryEnabled first.
    if (!isUserRegistryEnabled(platformConfig)) {
      throw new IllegalStateException("Benutzerverwaltung ist nicht aktiviert.");
    }
    ConfigurationType.UserRegistryType userRegConfig = platformConfig.getUserRegistry();
    Properties userRegProps = new Properties();
    // Properties rejects null values, so each of these configuration entries must be set or a
    // NullPointerException follows.
    userRegProps.setProperty(PROP_DRIVERNAME, userRegConfig.getDriverName());
    userRegProps.setProperty(PROP_JDBC_URL, userRegConfig.getJdbcUrl());
    userRegProps.setProperty(PROP_USER, userRegConfig.getUser());
    // The configured password is kept encoded and is decoded before it goes into the properties.
    userRegProps.setProperty(PROP_PASSWORD, PasswordEncoder.decode(userRegConfig.getPassword()));
    userRegProps.setProperty(PROP_STATEMENTGENERATOR, userRegConfig.getStatementGenerator());
    userRegProps.setProperty(PROP_SERVERID, VALUE_BENUTZERVERWALTUNG);
    return userRegProps;
  }

  public static ICadenzaLoginLinkProperties createLoginLinkProperties(IConfiguration configuration) {
    if (!isUserRegistryEnabled(configuration)) {
      return null;
    }
    ConfigurationType.UserRegistryType userRegConfig = configuration.getUserRegistry();
    // The link element is optional, and without it there is no login link.
    if (!userRegConfig.isSetAdditionalLoginHelpLink()) {
      return null;
    }
    ConfigurationType.UserRegistryType.LoginHelpLinkType link = userRegConfig.getAdditionalLoginHelpLink();
    String label = link.getLabel();
    URL url;
    try {
      // The string must parse as a URL with a known protocol; otherwise the MalformedURLException
      // is wrapped in a ConfigurationException that names the bad value.
      url = new URL(link.getUrl());
    }
    catch (MalformedURLException e) {
      throw new ConfigurationException("Illegal string value for login additionalLoginHelpLink url: '" + link.getUrl()
          + "'", e);
    }
    // The label must be non-null too, since the constructor checks both arguments.
    return new CadenzaLoginLinkProperties(label, url);
  }

  public static boolean isUserRegistryEnabled(IConfiguration configuration) {
    // The section's presence alone counts as enabled; its contents are not examined.
    return configuration.getUserRegistry() != null;
  }
}
