/*
 * Immutable description of a dBase column, holding its field type, length and number of decimal
 * places, all fixed at construction.
 */
package de.gallanix.cadenza.integration.dbase;

import java.io.Serializable;

public class DBFField implements Cloneable, Serializable {

  private final int length;
  private final int decimalPlacesCount;
  private final DbaseFieldType type;

  public DBFField(DbaseFieldType type, int length, int decimalPlacesCount) {
    this.type = type;
    this.length = length;
    this.decimalPlacesCount = decimalPlacesCount;
  }

  public int getLength() {
    return length;
  }

  public int getDecimalPlacesCount() {
    return decimalPlacesCount;
  }

  public DbaseFieldType getAttribType() {
    return type;
  }

  /**
   * Cloning builds a new instance from the three final fields instead of calling super.clone.
   */
  @Override
  public Object clone() {
    return new DBFField(type, length, decimalPlacesCount);
  }
}
