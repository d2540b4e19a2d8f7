/*
 * Resolver that returns every input string unchanged, including null, and never throws.
 */
package de.gallanix.cadenza.core.resolve;

public class NullStringResolver implements IStringResolver {
  @Override
  public String resolve(String value) {
    return value;
  }
}
