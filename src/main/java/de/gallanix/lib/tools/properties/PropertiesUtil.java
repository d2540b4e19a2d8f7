package de.gallanix.lib.tools.properties;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Properties;

public class PropertiesUtil {

  private PropertiesUtil() {
    // forbidden
  }

  /**
   * Convenience method that does the same as {@link Properties#load(java.io.InputStream)} but
   * reads its input from a String.
   */
  public static Properties loadPropertiesFromString(String persistenceString) throws IOException {
    // Reads the characters directly, so no charset conversion takes place.
    Reader in = new StringReader(persistenceString);
    Properties properties = new Properties();
    try {
      properties.load(in);
      return properties;
    }
    finally {
      in.close();
    }
  }

  /**
   * Returns the integer value of the property with the given name.
   * @throws NumberFormatException if the property is not defined or if it cannot be parsed to an
   * integer.
   */
  public static int getPropertyAsInt(Properties properties, String propertyName) throws NumberFormatException {
    // getProperty returns null for an absent key, and Integer.parseInt(null) throws
    // NumberFormatException, which gives the documented behaviour.
    return Integer.parseInt(properties.getProperty(propertyName));
  }

}
