/*
 * Pairs a pattern with a function that turns one match's groups into output text.
 */
package de.gallanix.lib.tools.regex.tokenizer;

import java.util.regex.Pattern;

public interface IRegExpTokenConverter {
  String convert(String[] groups);

  Pattern getRegExpPattern();
}
