package de.gallanix.cadenza.core.resolve;

/**
 * Turns a stored string into its effective form and reports failure with a ResolveException.
 */
public interface IStringResolver {
  public String resolve(String value) throws ResolveException;
}
