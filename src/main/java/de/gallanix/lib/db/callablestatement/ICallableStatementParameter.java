/*
 * Contract for one call parameter: setOnCallableStatement binds or registers it before execution,
 * getFromCallableStatement reads it back afterwards, both at the same 1-based index.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

public interface ICallableStatementParameter {

  public void setOnCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException;

  public void getFromCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException;

}
