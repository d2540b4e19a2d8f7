/*
 * Callable-statement input parameter that binds the String given at construction to a
 * caller-chosen position through setString.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

public class StringParameter extends AbstractCallableStatementInputParameter {

  private final String value;

  public StringParameter(String value) {
    super();
    this.value = value;
  }

  public void setOnCallableStatement(CallableStatement callableStatement, int index) throws SQLException {
    // index is the JDBC parameter position, counted from 1.
    callableStatement.setString(index, value);
  }


}
