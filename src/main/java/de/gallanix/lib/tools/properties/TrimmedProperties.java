/*
 * Loads properties and strips leading and trailing whitespace from every value after parsing.
 * loadProperties opens a file path, falls back to a classpath resource if that fails, and hands
 * the stream to a TrimmedProperties, which closes it when done.
 */
package de.gallanix.lib.tools.properties;

import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class TrimmedProperties extends Properties {

  private static final Logger logger = Logging.getLogger(TrimmedProperties.class);

  @Override
  public final void load(final InputStream inStream) throws IOException {
    // Properties.load already drops whitespace before a value, so the trim mainly removes trailing
    // blanks; for example "port = 80  " yields "80".
    super.load(inStream);
    final Enumeration keys = keys();
    while (keys.hasMoreElements()) {
      // put only replaces the values of keys that already exist, so the key set being enumerated
      // does not change during the loop.
      final String key = (String) keys.nextElement();
      final String res = super.getProperty(key).trim();
      put(key, res);
    }
  }

  public static Properties loadProperties(final String propertiesFileName) throws IOException {
    InputStream is = null;
    try {
      is = new FileInputStream(propertiesFileName);
      is = new BufferedInputStream(is);
    } catch (IOException e) {
      logger.error(e);
      final File f = new File(propertiesFileName);
      logger.error(f.getAbsolutePath());
      // fall back to loading the file from the classpath
      is = TrimmedProperties.class.getResourceAsStream('/' + propertiesFileName);
    }
    final Properties serverProps = loadProperties(is);
    IOUtilities.close(is);
    return serverProps;
  }

  public static Properties loadProperties(final InputStream is) throws IOException {
    try {
      // Creating a TrimmedProperties routes the load through the trimming override above.
      final Properties serverProps = new TrimmedProperties();
      serverProps.load(is);
      return serverProps;
    } finally {
      // The stream is closed whether loading succeeds or throws, so a caller passing in a stream
      // gives up ownership of it.
      IOUtilities.close(is);
    }
  }
}
