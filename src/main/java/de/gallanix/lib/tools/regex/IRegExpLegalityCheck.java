/*
 * Pairs a pattern with a predicate that judges a match by its groups.
 */
package de.gallanix.lib.tools.regex;

import java.util.regex.Pattern;

public interface IRegExpLegalityCheck {
  boolean isLegalMatch(String[] groups);

  Pattern getPattern();
}
