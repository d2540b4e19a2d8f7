/*
 * Input parameter holding a fixed long that is bound with setLong at the index the builder
 * assigns; nothing is read back.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

public class LongParameter extends AbstractCallableStatementInputParameter {

  private final long value;

  public LongParameter(long value) {
    this.value = value;
  }

  @Override
  public void setOnCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    statement.setLong(parameterIndex, value);
  }

}
