/*
 * Resolves the help location from the configuration, falling back to the relative folder "help/"
 * when the help section or its URL is missing.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.properties.IHelpProperties;

public class HelpProperties implements IHelpProperties {

  private static final String HELP_DIR = "help/";

  private String helpUrl;

  public HelpProperties(ConfigurationType.HelpType helpConfig) {
    if (helpConfig != null) {
      helpUrl = helpConfig.getHelpUrl();
    }
    // Covers both a null section and a section without a URL, so getHelpUrl never returns null.
    helpUrl = getOptionalString(helpUrl, HELP_DIR);
  }

  private static String getOptionalString(String value, String defaultValue) {
    return value != null ? value : defaultValue;
  }

  @Override
  public String getHelpUrl() {
    return helpUrl;
  }
}
