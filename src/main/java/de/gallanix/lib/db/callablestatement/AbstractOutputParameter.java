/*
 * Base for scalar output parameters: binding registers the stored JDBC SQL type as an out
 * parameter at the given index, and subclasses read the value back after execution.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

public abstract class AbstractOutputParameter implements ICallableStatementOutputParameter {

  private final int sqlType;

  public AbstractOutputParameter(int sqlType) {
    this.sqlType = sqlType;
  }

  @Override
  public void setOnCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    statement.registerOutParameter(parameterIndex, sqlType);
  }

}
