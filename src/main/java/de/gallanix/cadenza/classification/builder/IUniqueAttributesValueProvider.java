/*
 * Supplies the unique values of the attribute with the given name.
 */
package de.gallanix.cadenza.classification.builder;

public interface IUniqueAttributesValueProvider {

  String[] getUniqueAttributeValues(String attributeName);

}
