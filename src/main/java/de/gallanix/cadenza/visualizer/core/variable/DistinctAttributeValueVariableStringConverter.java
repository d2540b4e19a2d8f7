/*
 * Lists the distinct values of the attribute named by options in the table as one comma-separated
 * string, rejecting attribute names the table lacks.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.basics.StringUtilities;

import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class DistinctAttributeValueVariableStringConverter implements IStringTextVariableConverter {

  @Override
  public String getConvertedString(ITableResult tableResult, String options) throws TextConversionException {
    if (!new TableResultHelper(tableResult).containsAttributeInTable(options)) {
      throw new TextConversionException("Attribut nicht vorhanden: " + options);
    }
    else {
      Object[] distinctValues = new TableResultHelper(tableResult).getDistinctValues(options);
      // Each value is turned into a string and joined with ", ", so two values x and y give "x,
      // y", in the order getDistinctValues returns them.
      String[] stringValues = StringUtilities.toString(distinctValues);
      return StringConcatenationBuilder.createConcatenatedString(", ", stringValues);
    }
  }
}
