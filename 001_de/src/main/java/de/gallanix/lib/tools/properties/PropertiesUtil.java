package de.gallanix.lib.tools.properties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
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
    // The string is turned into bytes with the platform default charset, and Properties.load reads
    // those bytes as ISO-8859-1, so characters outside Latin-1 may not survive.
    InputStream in = new ByteArrayInputStream(persistenceString.getBytes());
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
