/*
 * Gives read access to one dBase record's values, looked up by field name.
 */
package de.gallanix.cadenza.integration.dbase.record;

public interface IDbaseRecord {

  Object getFieldValue(String fieldName);

}
