/*
 * Input parameter holding a fixed int that is bound with setInt at the index the builder assigns;
 * nothing is read back.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

public class IntParameter extends AbstractCallableStatementInputParameter {

  private final int value;

  public IntParameter(int value) {
    this.value = value;
  }

  @Override
  public void setOnCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    statement.setInt(parameterIndex, value);
  }

}
