/*
 * Reconfigures Java's global logging to a console handler at WARNING level. It builds the settings
 * as Properties, serialises them into memory and feeds the result to the LogManager. A failure is
 * logged rather than thrown, so the caller carries on.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.LogManager;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class JavaLoggingUtilities {

  private static final Logger logger = Logging.getLogger(JavaLoggingUtilities.class);

  public static void reduceJavaLoggingToWarnings() {
    Properties properties = new Properties();
    // readConfiguration replaces the whole LogManager configuration, so handlers and levels set
    // earlier are dropped.
    properties.put("handlers", "java.util.logging.ConsoleHandler"); //$NON-NLS-1$//$NON-NLS-2$
    properties.put("level", "WARNING"); //$NON-NLS-1$//$NON-NLS-2$

    String propertyString = toString(properties);
    // The text round-trips through the platform default charset, which leaves these ASCII-only
    // entries unchanged.
    InputStream logPropertyInputStream = new ByteArrayInputStream(propertyString.getBytes());
    try {
      LogManager.getLogManager().readConfiguration(logPropertyInputStream);
    } catch (Exception e) {
      logger.error("Unable to configure Java Logging", e); //$NON-NLS-1$
    }
  }

  private static String toString(Properties properties) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      // Writing to an in-memory stream raises no IOException, hence the unchecked wrapper.
      properties.store(byteArrayOutputStream, null);
    } catch (IOException e) {
      throw new UnreachableCodeReachedException(e);
    }
    return new String(byteArrayOutputStream.toByteArray());
  }
}
