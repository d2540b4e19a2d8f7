/*
 * Parses the command line into flags: no arguments leave the defaults, one argument is either a
 * help tag or a properties filename, and more than one marks the result invalid.
 */
package de.gallanix.cadenza.configurator;

public class ConfiguratorArguments {

  private boolean helpRequested = false;
  private boolean valid = true;
  private String propertiesFilename;

  private ConfiguratorArguments() {
    super();
  }

  public static ConfiguratorArguments parseArguments(String[] args) {
    ConfiguratorArguments arguments = new ConfiguratorArguments();
    // A null array is treated like an empty one, leaving valid true and the filename null.
    if (args != null && args.length > 0) {
      if (args.length > 1) {
        arguments.valid = false;
      }
      else if (isHelpTag(args[0])) {
        arguments.helpRequested = true;
      }
      else {
        arguments.propertiesFilename = args[0];
      }
    }
    return arguments;
  }

  /**
   * Any argument starting with -h counts, such as -help or -hx.
   */
  private static boolean isHelpTag(String tag) {
    return tag.startsWith("-h");
  }

  public boolean isValid() {
    return valid;
  }

  public boolean isHelpRequested() {
    return helpRequested;
  }

  public String getPropertiesFilename() {
    return propertiesFilename;
  }

  public static String getSyntaxString() {
    return "[propertiesFilename]";
  }
}
