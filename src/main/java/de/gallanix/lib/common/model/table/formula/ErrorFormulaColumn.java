/*
 * Formula column that returns the same stored error description for every row, reports String as
 * its result class and "error" as its definition, so the message appears as text in each cell.
 */
package de.gallanix.lib.common.model.table.formula;

public class ErrorFormulaColumn implements IFormulaColumn {

  private final String name;
  private final String errorDescription;

  public ErrorFormulaColumn(String name, String errorDescription) {
    this.name = name;
    this.errorDescription = errorDescription;
  }

  public String getName() {
    return name;
  }

  public Object computeRowValue(int row) {
    return errorDescription;
  }

  public String getFormulaDefinition() {
    return "error";
  }

  public Class getResultClass() {
    return String.class;
  }

}
