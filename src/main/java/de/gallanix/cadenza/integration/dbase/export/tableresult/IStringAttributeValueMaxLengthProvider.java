/*
 * Gives the maximum string length allowed for an attribute, by original name.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

public interface IStringAttributeValueMaxLengthProvider {

  public int getMaxStringLength(String originalAttributeName);
}
