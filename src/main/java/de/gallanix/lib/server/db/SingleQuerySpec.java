/*
 * Holds one SQL query string in the inherited statement slot and runs it. With no arguments the
 * text goes straight to a plain Statement; otherwise the arguments are bound in order to a
 * PreparedStatement.
 */
package de.gallanix.lib.server.db;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SingleQuerySpec extends DefaultQuerySpec
{
  public SingleQuerySpec ()
  {
    this(null);
  }

  public SingleQuerySpec (String queryString)
  {
    setStatementString(queryString);
  }

  public void setQueryString (String queryString)
  {
    setStatementString(queryString);
  }

  public String getQueryString ()
  {
    return getStatementString();
  }

  public ResultSet executeQuery (Statement statement)
      throws SQLException
  {
    if (!isArgumentsProvided()) {
      return statement.executeQuery(getStatementString());
    }
    //prepared statement + args
    //cast may fail
    PreparedStatement preparedStatement = (PreparedStatement) statement;
    Serializable[] arguments = getArguments();
    for (int i = 0; i < arguments.length; i++) {
      // JDBC parameters count from 1, so arguments[0] binds to parameter 1.
      preparedStatement.setObject(i + 1, arguments[i]);
    }
    return preparedStatement.executeQuery();
  }

} // end of de.gallanix.lib.server.db.SingleQuerySpec
