package de.gallanix.cadenza.core.result.attributes;

public interface IKeyAttributeProvider {

  /**
   * Returns the key attribute values of the given row of the result table.
   */
  public Object[] getKeyAttributeValues(int rowIndex);

  /**
   * Returns whether the result table has key attributes or not. Note: It is possible for a
   * key-attributed result that no combination of values in the key attibutes exists. This leads to
   * an empty result table.
   *
   */
  public boolean isKeyAttributed();

}
