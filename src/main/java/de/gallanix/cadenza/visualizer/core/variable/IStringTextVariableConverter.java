/*
 * Contract for turning one text variable's argument into its replacement text against a table
 * result.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.cadenza.core.result.ITableResult;

public interface IStringTextVariableConverter {

  public String getConvertedString(ITableResult tableResult, String options) throws TextConversionException;
}
