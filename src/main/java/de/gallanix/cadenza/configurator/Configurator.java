/*
 * Runs the command-line configurator: parses arguments, loads properties from the named or default
 * file, collects configuration tasks, and converts them through a string converter built from
 * those properties.
 */
package de.gallanix.cadenza.configurator;

import java.io.IOException;
import java.util.Properties;

public class Configurator {

  private static final String DEFAULT_PROPERTIES_FILENAME = "Configuration.properties";

  public static void main(String[] args) throws IOException {
    System.out.println("Cadenza Configurator.");
    ConfiguratorArguments arguments = ConfiguratorArguments.parseArguments(args);
    // System.exit does not return, so neither the invalid nor the help branch reaches the loading
    // steps below.
    if (!arguments.isValid()) {
      printUsage();
      System.exit(1);
    }
    else if (arguments.isHelpRequested()) {
      printUsage();
      System.exit(0);
    }
    String propertiesFilename = getPropertiesFilename(arguments);
    ConfigurationPropertiesParser propertiesParser = new ConfigurationPropertiesParser(
        propertiesFilename);
    Properties properties = propertiesParser.getProperties();
    ConfigurationFilesParser filesParser = new ConfigurationFilesParser();
    ConfigurationTask[] tasks = filesParser.getConfigurationTasks();
    // Properties loaded above feed the converter used for every task.
    StringConverter converter = new StringConverter(properties);
    ConfigurationTaskConverter taskConverter = new ConfigurationTaskConverter(converter);
    taskConverter.convert(tasks);
    System.out.println("Configuration finished.");
  }

  private static void printUsage() {
    System.out.println();
    System.out.println("USAGE:");
    System.out.println("  java " + Configurator.class.getName() + ' '
        + ConfiguratorArguments.getSyntaxString());
  }

  /**
   * Returns the command-line filename when one was given, otherwise the default; with no arguments
   * this yields Configuration.properties.
   */
  private static String getPropertiesFilename(ConfiguratorArguments arguments) {
    String propertiesFilename = DEFAULT_PROPERTIES_FILENAME;
    if (arguments.getPropertiesFilename() != null) {
      propertiesFilename = arguments.getPropertiesFilename();
    }
    return propertiesFilename;
  }
}
