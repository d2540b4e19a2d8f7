/*
 * Replaces each placeholder {%%KEY%%} in a text with the value of KEY from the given Properties;
 * for example, '{%%db_host%%}' with db_host=localhost becomes 'localhost'. Text between
 * placeholders goes through an IdentityStringConverter.
 */
package de.gallanix.cadenza.configurator;

import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.Properties;
import java.util.regex.Pattern;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class StringConverter {

  /**
   * Keys may contain only ASCII letters, digits and underscore, so '{%%db-host%%}' is not treated
   * as a placeholder.
   */
  private static final Pattern PATTERN = Pattern.compile("\\{%%([a-zA-Z0-9_]+)%%\\}");

  private final Properties configurationProperties;

  public StringConverter(Properties configurationProperties) {
    this.configurationProperties = configurationProperties;
  }

  public String convert(String inputText) {
    final RegExpTokenizingConverter converter =
        new RegExpTokenizingConverter(new IRegExpTokenConverter() {
          @Override
          public String convert(String[] groups) {
            return convertProperty(groups[1]);
          }

          @Override
          public Pattern getRegExpPattern() {
            return PATTERN;
          }
        }, new IdentityStringConverter());
    return converter.convert(inputText, new StringConcatenationBuilder());
  }

  private String convertProperty(String key) {
    // containsKey checks only this table, not the Properties defaults. An absent key stops the
    // whole conversion with a ConfigurationException instead of being left in place.
    if (!configurationProperties.containsKey(key)) {
      throw new ConfigurationException("Property key '" + key + "' not defined.");
    }
    return configurationProperties.getProperty(key);
  }

}
