/*
 * Replaces each ${name} in a text with the value of the given simple variable with that name, and
 * copies all other text through unchanged.
 */
package de.gallanix.cadenza.core.textvariables;

import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class SimpleVariableTextConverter {

  public static String convertText(
      String text,
      ISimpleTextVariable... variables) {

    // If two variables share a name, the later one's value wins, because put replaces the earlier
    // entry.
    final Map<String, String> variableMap = new HashMap<>();
    for (ISimpleTextVariable element : variables) {
      variableMap.put(element.getName(), element.getValue());
    }
    AbstractTextVariableTokenConverter tokenConverter = new AbstractTextVariableTokenConverter() {

      @Override
      public String convert(
          String variableName,
          String variableArgument) {

        // An unknown name aborts the whole conversion instead of leaving the placeholder in place.
        if (!variableMap.containsKey(variableName)) {
          throw new IllegalArgumentException();
        }
        // Simple variables take no argument, so a form such as ${name:x} is rejected too.
        if (variableArgument != null) {
          throw new IllegalArgumentException();
        }
        return variableMap.get(variableName);
      }
    };
    RegExpTokenizingConverter converter = new RegExpTokenizingConverter(
        tokenConverter,
        new IdentityStringConverter());
    return converter.convert(text, new StringConcatenationBuilder());
  }
}
