/*
 * String output parameter registered as VARCHAR; after execution getString reads the value that
 * getValue returns.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

public class StringOutputParameter extends AbstractOutputParameter {

  /**
   * Null before the read and also when the procedure returns SQL NULL.
   */
  private String value;

  public StringOutputParameter() {
    super(Types.VARCHAR);
  }

  @Override
  public void getFromCallableStatement(CallableStatement statement, int parameterIndex)
      throws SQLException {
    value = statement.getString(parameterIndex);
  }

  public String getValue() {
    return value;
  }

}
