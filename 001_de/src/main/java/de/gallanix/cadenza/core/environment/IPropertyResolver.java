package de.gallanix.cadenza.core.environment;

public interface IPropertyResolver {

  /**
   * Replaces property references in the value and returns the result.
   */
  public String resolve(String value);
}
