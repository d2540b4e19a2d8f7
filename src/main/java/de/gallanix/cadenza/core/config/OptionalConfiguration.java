/*
 * Holds a parsed configuration document with the URL of the base configuration it names, or,
 * through getEmpty, only a URL and no configuration.
 */
package de.gallanix.cadenza.core.config;

import java.lang.reflect.Method;
import java.net.URL;

import javax.xml.bind.Unmarshaller;

public class OptionalConfiguration {

  private final BeanEnvironmentPropertyResolver SYSTEMPROPERTIES_RESOLVER;

  private Object configuration;

  private URL configUrl;

  private OptionalConfiguration(URL configUrl, ConfigurationSettings settings) {
    SYSTEMPROPERTIES_RESOLVER = new BeanEnvironmentPropertyResolver(new LoggingErrorHandler("baseconfiguration"), settings.getEnvironmentPropertiesProvider());
    init(configUrl, null);
  }

  public OptionalConfiguration(URL configUrl, Unmarshaller unmarshaller, ConfigurationSettings settings) throws Exception {
    SYSTEMPROPERTIES_RESOLVER = new BeanEnvironmentPropertyResolver(new LoggingErrorHandler("baseconfiguration"), settings.getEnvironmentPropertiesProvider());
    // getBaseConfiguration is called by reflection, so any unmarshalled type with that method
    // works; the string goes through the resolver, built with a LoggingErrorHandler tagged
    // 'baseconfiguration', and is turned into a URL by the settings.
    Object configuration = unmarshaller.unmarshal(ConfigurationReader.getSaxSource(configUrl));
    Method method = configuration.getClass().getMethod("getBaseConfiguration");
    String baseUrl = (String) method.invoke(configuration);
    baseUrl = SYSTEMPROPERTIES_RESOLVER.resolve(baseUrl);
    URL url = settings.getConfigUrl(baseUrl);
    // The stored URL is the base configuration's, not configUrl; getEmpty keeps configUrl itself.
    init(url, configuration);
  }

  public static OptionalConfiguration getEmpty(URL configUrl, ConfigurationSettings settings) {
    return new OptionalConfiguration(configUrl, settings);
  }

  private void init(URL configUrl, Object configuration) {
    this.configUrl = configUrl;
    this.configuration = configuration;
  }

  public URL getConfigUrl() {
    return configUrl;
  }

  public boolean hasConfiguration() {
    return configuration != null;
  }

  public Object getConfiguration() {
    return configuration;
  }
}
