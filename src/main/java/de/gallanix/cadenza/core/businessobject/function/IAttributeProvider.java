/*
 * Declares a name-based lookup that returns an attribute value as an untyped Object.
 */
package de.gallanix.cadenza.core.businessobject.function;

public interface IAttributeProvider {

  /**
   * Callers must cast the result, since no type is declared.
   */
  public Object getAttribute(String attributeName);
}
