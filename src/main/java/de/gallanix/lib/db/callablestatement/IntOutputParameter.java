/*
 * Integer output parameter: registered as NUMERIC, and after execution its value is read with
 * getInt and kept for getValue.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

public class IntOutputParameter extends AbstractOutputParameter {

  /**
   * Stays 0 until read; a SQL NULL also reads as 0.
   */
  private int value;

  public IntOutputParameter() {
    super(Types.NUMERIC);
  }

  @Override
  public void getFromCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    value = statement.getInt(parameterIndex);
  }

  public int getValue() {
    return value;
  }

}
