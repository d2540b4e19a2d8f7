/*
 * Base for aggregate functions that keeps a display name and a sort-order flag and builds print
 * names from them. It also offers a column type check for numeric subclasses. Equality and hash
 * code compare fields by reflection, so two instances of one class with the same name and flag are
 * equal.
 */
package de.gallanix.lib.common.model.table.group.function;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import javax.swing.table.TableModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public abstract class AbstractAggregateFunction implements IAggregateFunction {

  private final static Logger logger = Logging.getLogger(AbstractAggregateFunction.class);
  protected static final String NaN_STRING = "NaN";

  private final String functionName;
  private final boolean sortOrderAware;

  public AbstractAggregateFunction(String functionName, boolean sortOrderAware) {
    this.functionName = functionName;
    this.sortOrderAware = sortOrderAware;
  }

  @Override
  public final boolean isSortOrderAware() {
    return sortOrderAware;
  }

  @Override
  public String getFunctionName() {
    return functionName;
  }

  /**
   * With column "Preis" and function "Summe" the result is "Summe(Preis)". A null column name
   * returns the bare function name.
   */
  @Override
  public final String getPrintName(String columnName) {
    if (columnName == null) {
      return functionName;
    }
    return functionName + "(" + columnName + ")";
  }

  @Override
  public final boolean equals(Object other) {
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  /**
   * Returns true when the column class is Number or a subclass. Otherwise it logs a warning and,
   * at debug level, the index, name and class of every column, then returns false.
   */
  protected final static boolean isColumnTypeNumber(TableModel tableModel, int columnIndex) {
    Class<?> columnClass = tableModel.getColumnClass(columnIndex);
    if (!Number.class.isAssignableFrom(columnClass)) {
      String warningMessage = "Column-Values are no Numbers but of Type: " + columnClass + ". columnIndex: " + columnIndex;
      logger.warn(warningMessage);
      for (int i = 0; i < tableModel.getColumnCount(); i++) {
        logger.debug(i + ": " + tableModel.getColumnName(i) + ", " + tableModel.getColumnClass(i));
      }
      return false;
    }
    return true;
  }
}
