/*
 * Builds and runs a JDBC escape-syntax procedure call. Callers add parameters in order, may set a
 * return parameter, then call executeCallableStatement, which prepares the call text, binds or
 * registers every parameter, executes, reads each parameter back and closes the statement. The
 * return parameter always takes index 1 and shifts the listed parameters up by one, so binding and
 * reading must use the same numbering.
 */
package de.gallanix.lib.db.callablestatement;

import de.gallanix.lib.db.sql.DbUtilities;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;

public class CallableStatementBuilder {

  private final String procedureName;
  private final List<ICallableStatementParameter> parameters = new ArrayList<ICallableStatementParameter>();
  /**
   * Optional; when set, the call text gains a leading "? = " placeholder and the index shift.
   */
  private ICallableStatementOutputParameter returnParameter;

  public CallableStatementBuilder(String procedureName) {
    Ensure.ensureArgumentNotNull(procedureName);
    this.procedureName = procedureName;
  }

  public void addParameter(ICallableStatementParameter parameter) {
    Ensure.ensureArgumentNotNull(parameter);
    parameters.add(parameter);
  }

  private CallableStatement createPreparedCallableStatement(Connection connection)
      throws SQLException {
    String parameterPlaceholders = createParameterPlaceholders();
    // Example: procedure P with two parameters and a return parameter gives "{? = call P(?,?)}";
    // with no parameters and no return parameter it gives "{call P()}".
    return connection.prepareCall("{" //$NON-NLS-1$
        + (isReturnParameterSet() ? "? = " : "") //$NON-NLS-1$ //$NON-NLS-2$
        + "call " //$NON-NLS-1$
        + procedureName
        + "(" + parameterPlaceholders + ")" //$NON-NLS-1$ //$NON-NLS-2$
        + "}"); //$NON-NLS-1$
  }

  private void setInputParameters(CallableStatement statement) throws SQLException {
    int parameterIndex = 1;
    if (isReturnParameterSet()) {
      returnParameter.setOnCallableStatement(statement, parameterIndex++);
    }
    for (ICallableStatementParameter parameter : parameters) {
      parameter.setOnCallableStatement(statement, parameterIndex++);
    }
  }

  public void executeCallableStatement(Connection connection) throws SQLException {
    CallableStatement statement = createPreparedCallableStatement(connection);
    try {
      setInputParameters(statement);
      statement.execute();
      statement.getUpdateCount();
      // Reading back restarts at 1 and follows the same order as setInputParameters, so each
      // parameter sees the index it was bound to; input parameters ignore the read.
      int parameterIndex = 1;
      if (returnParameter != null) {
        returnParameter.getFromCallableStatement(statement, parameterIndex++);
      }
      for (ICallableStatementParameter parameter : parameters) {
        parameter.getFromCallableStatement(statement, parameterIndex++);
      }
    }
    finally {
      // Closing in finally releases the statement even when binding, execution or a read throws.
      DbUtilities.close(statement);
    }
  }

  private String createParameterPlaceholders() {
    String[] placeholders = ArrayUtilities.fill(new String[parameters.size()], "?"); //$NON-NLS-1$
    return StringConcatenationBuilder.createConcatenatedString(",", placeholders); //$NON-NLS-1$
  }

  public void setReturnParameter(ICallableStatementOutputParameter parameter) {
    Ensure.ensureArgumentNotNull(parameter);
    returnParameter = parameter;
  }

  private boolean isReturnParameterSet() {
    return returnParameter != null;
  }

}
