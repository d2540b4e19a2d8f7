/*
 * Loads the properties file named at construction on the first getProperties call and returns the
 * same Properties object afterwards. A relative name resolves against the working directory.
 */
package de.gallanix.cadenza.configurator;

import de.gallanix.lib.io.IOUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigurationPropertiesParser {

  private final String filename;
  private Properties configurationProperties;

  public ConfigurationPropertiesParser(String filename) {
    this.filename = filename;
  }

  public Properties getProperties() throws IOException {
    if (configurationProperties == null) {
      parseProperties();
    }
    return configurationProperties;
  }

  private void parseProperties() throws IOException {
    configurationProperties = new Properties();
    final File file = new File(filename);
    System.out.println("Loading configuration properties from '" + file.getAbsolutePath() + "'.");
    if (!file.exists()) {
      throw new ConfigurationException("File not found '" + file.getAbsolutePath() + "'");
    }
    InputStream stream = null;
    try {
      stream = new FileInputStream(file);
      // Properties.load on an InputStream reads ISO 8859-1 text. The finally block closes the
      // stream even if loading fails.
      configurationProperties.load(stream);
    }
    finally {
      IOUtilities.close(stream);
    }
  }

}
