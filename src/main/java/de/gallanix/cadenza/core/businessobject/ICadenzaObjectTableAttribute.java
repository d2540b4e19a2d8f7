/*
 * Contract for a named, typed result column. It carries key and visibility flags, display names, a
 * format and a description, and it can read its own cell value from a table result by row index.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lib.attribute.AttributeType;

import java.io.Serializable;

public interface ICadenzaObjectTableAttribute extends Serializable {

  String getLogicalName();

  AttributeType getType();

  ///////// Table methods ///////////

  Object getValue(ITableResult tableResult, int rowIndex);

  boolean isKeyAttribute();

  boolean isVisible();

  String getPrintName();

  String getShortName();

  String getFormat();

  String getDescription();
}
