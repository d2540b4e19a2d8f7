package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lib.attribute.AttributeType;

import java.io.Serializable;

/**
 * One attribute of a report. Two attributes may have the same name,
 * if they belong to different report tables.
 */
public interface ICadenzaObjectAttribute extends Serializable {

  String getLogicalName();

  AttributeType getType();

  /**
   * Reads this attribute's value from the given row of the result table.
   */
  Object getValue(ITableResult tableResult, int rowIndex);

}
