/*
 * Checks a text against a set of legality checks by running a tokenizing converter over it. Each
 * check's pattern becomes a token converter whose callback clears the shared valid flag when a
 * match is not legal. checkLegality resets the flag, converts the text and returns the flag, so
 * the converted output itself is never used.
 */
package de.gallanix.lib.tools.regex;

import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.regex.Pattern;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class RegExpChecker {

  private final RegExpTokenizingConverter converter;
  /**
   * This field is shared by every callback built in createConverters and is reset at the start of
   * each checkLegality call.
   */
  public boolean valid = true;

  public RegExpChecker(IRegExpLegalityCheck[] legalityCheck) {
    converter = new RegExpTokenizingConverter(createConverters(legalityCheck),
        new IdentityStringConverter());
  }

  private IRegExpTokenConverter[] createConverters(IRegExpLegalityCheck[] legalityChecks) {
    IRegExpTokenConverter[] converters = new IRegExpTokenConverter[legalityChecks.length];
    for (int i = 0; i < converters.length; i++) {
      final IRegExpLegalityCheck check = legalityChecks[i];
      // Each anonymous converter captures its own check through the final loop-local variable.
      IRegExpTokenConverter converter = new IRegExpTokenConverter() {
        @Override
        public String convert(String[] groups) {
          if (!check.isLegalMatch(groups)) {
            valid = false;
          }
          // The empty replacement means only the side effect on valid matters, not the converted
          // text.
          return "";
        }

        @Override
        public Pattern getRegExpPattern() {
          return check.getPattern();
        }
      };
      converters[i] = converter;
    }
    return converters;
  }

  public boolean checkLegality(String text) {
    valid = true;
    // A text with no matches at all leaves valid at true.
    converter.convert(text, new StringConcatenationBuilder());
    return valid;
  }

}
