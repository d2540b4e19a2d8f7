/*
 * Static helpers around java.util.Properties. Two loaders build a fresh Properties object from a
 * string or from a stream. One helper reads a single key as an int, and another copies every entry
 * of one Properties object into another.
 */
package de.gallanix.lib.properties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;
import java.util.Set;

public class PropertiesUtilities {

  private PropertiesUtilities() {
    super();
  }

  public static Properties loadPropertiesFromString(String persistenceString) throws IOException {
    // Reads the characters directly, so no charset conversion takes place.
    Properties properties = new Properties();
    properties.load(new StringReader(persistenceString));
    return properties;
  }

  /**
   * The stream is closed in the finally block whether loading succeeds or throws, so the caller
   * hands over the stream and must not reuse it.
   */
  public static Properties loadPropertiesFromInputStream(InputStream inputStream) throws IOException {
    Properties properties = new Properties();
    try {
      properties.load(inputStream);
      return properties;
    }
    finally {
      inputStream.close();
    }
  }

  public static int getPropertyAsInt(Properties properties, String propertyName) throws NumberFormatException {
    // A missing key gives getProperty null, which parseInt rejects with NumberFormatException,
    // just as it rejects text like "12a".
    return Integer.parseInt(properties.getProperty(propertyName));
  }

  public static void setAll(Properties targetProperties, Properties sourceProperties) {
    Set<Object> keys = sourceProperties.keySet();
    for (Object key : keys) {
      // Every source key must be a String; an entry with the same key in the target is
      // overwritten.
      String keyAsString = (String) key;
      targetProperties.setProperty(keyAsString, sourceProperties.getProperty(keyAsString));
    }
  }
}
