/*
 * Replaces text-variable tokens in a string with values computed against one fixed table result.
 * For each token, the variable is looked up in the registry by name, a converter is obtained from
 * the factory, and that converter is applied to the table with the token's argument. Text between
 * tokens passes through unchanged via the identity converter, and the pieces are joined by a
 * StringConcatenationBuilder.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.textvariables.AbstractTextVariableTokenConverter;
import de.gallanix.cadenza.core.textvariables.ITextVariable;
import de.gallanix.cadenza.core.textvariables.TextVariableRegistry;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import net.gallanix.commons.core.string.IStringConverter;
import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;

public class VisualizerTextVariableConverter implements IStringConverter {

  /**
   * The table every variable is evaluated against; the constructor rejects null.
   */
  private final ITableResult table;

  public VisualizerTextVariableConverter(ITableResult table) {
    Ensure.ensureArgumentNotNull(table);
    this.table = table;
  }

  @Override
  public String convert(String text) {
    // Null input gives null output rather than an exception.
    if (text == null) {
      return null;
    }

    AbstractTextVariableTokenConverter tokenConverter = new AbstractTextVariableTokenConverter() {

      @Override
      protected String convert(String variableName, String variableArgument) {
        ITextVariable variable = TextVariableRegistry.getVariable(variableName);
        return convert(variable, variableArgument);
      }

      private String convert(ITextVariable variable, String variableArgument) {
        IStringTextVariableConverter converter =
            VisualizerTextVariableConverterFactory.createStringTextVariableConverter(variable);
        try {
          return converter.getConvertedString(table, variableArgument);
        }
        catch (TextConversionException e) {
          return "{Fehler bei der Variablenersetzung: " + e.getLocalizedMessage() + "}";
        }
      }

    };

    RegExpTokenizingConverter tokenizingConverter =
        new RegExpTokenizingConverter(tokenConverter, new IdentityStringConverter());
    return tokenizingConverter.convert(text, new StringConcatenationBuilder());

  }

}
