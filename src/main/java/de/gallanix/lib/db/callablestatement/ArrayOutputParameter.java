/*
 * Output parameter for a database array: before execution it registers its index as Types.ARRAY
 * with the user-defined type name, and after execution it keeps the driver's Array for getValue.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

public class ArrayOutputParameter implements ICallableStatementOutputParameter {

  /**
   * Null until getFromCallableStatement runs after execution.
   */
  private Array value;
  private final String typeName;

  public ArrayOutputParameter(String typeName) {
    this.typeName = typeName;
  }

  @Override
  public void getFromCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    value = statement.getArray(parameterIndex);
  }

  public Array getValue() {
    return value;
  }

  @Override
  public void setOnCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    statement.registerOutParameter(parameterIndex, Types.ARRAY, typeName);
  }

}
