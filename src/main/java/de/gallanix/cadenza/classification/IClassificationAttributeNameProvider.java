/*
 * Supplies the name of the attribute that a classification uses.
 */
package de.gallanix.cadenza.classification;

public interface IClassificationAttributeNameProvider {

  public String getClassificationAttributeName();

}
