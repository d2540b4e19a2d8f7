/*
 * Long output parameter registered as NUMERIC; after execution getLong reads the value into the
 * field that getValue returns.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

public class LongOutputParameter extends AbstractOutputParameter {

  /**
   * Remains 0 before the read, and a SQL NULL also reads as 0.
   */
  private long value;

  public LongOutputParameter() {
    super(Types.NUMERIC);
  }

  @Override
  public void getFromCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    value = statement.getLong(parameterIndex);
  }

  public long getValue() {
    return value;
  }

}
