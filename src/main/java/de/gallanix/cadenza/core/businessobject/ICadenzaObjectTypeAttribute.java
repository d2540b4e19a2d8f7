/*
 * Object attribute that also yields a value without a table result or row.
 */
package de.gallanix.cadenza.core.businessobject;

public interface ICadenzaObjectTypeAttribute extends ICadenzaObjectAttribute {

  Object getValue();
  
}
