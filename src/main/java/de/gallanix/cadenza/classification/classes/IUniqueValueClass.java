/*
 * A classification class matched by one string value, with a covariant clone.
 */
package de.gallanix.cadenza.classification.classes;

public interface IUniqueValueClass extends IClassificationClass {

  public void setValue(String value);

  public String getValue();

  @Override
  public IUniqueValueClass clone();
}
