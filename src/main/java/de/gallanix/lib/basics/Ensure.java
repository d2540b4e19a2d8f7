/*
 * Adds Hamcrest matcher checks to the inherited contract checks. ensureThat reports a failed match
 * as ContractFailedException and ensureThatArgument as IllegalArgumentException, both with the
 * same message.
 */
package de.gallanix.lib.basics;

import net.gallanix.commons.core.util.ContractFailedException;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;

public class Ensure extends net.gallanix.commons.core.util.Ensure {

  public static <T> void ensureThat(T actual, Matcher<T> matcher) {
    if (!matcher.matches(actual)) {
      throw new ContractFailedException(createDescription(actual, matcher));
    }
  }

  public static <T> void ensureThatArgument(T actual, Matcher<T> matcher) {
    if (!matcher.matches(actual)) {
      throw new IllegalArgumentException(createDescription(actual, matcher));
    }
  }

  /**
   * Builds a two-line message such as "Expected: a string containing x" followed by "     got: "
   * and the value, which appendValue renders quoted for strings.
   */
  private static <T> String createDescription(T actual, Matcher<T> matcher) {
    Description description = new StringDescription();
    description
        .appendText("Expected: ")
        .appendDescriptionOf(matcher)
        .appendText("\n     got: ")
        .appendValue(actual)
        .appendText("\n");
    return description.toString();
  }
}
