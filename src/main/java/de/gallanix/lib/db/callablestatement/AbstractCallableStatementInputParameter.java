/*
 * Base for pure input parameters: reading back after execution does nothing, so subclasses only
 * bind a value.
 */
package de.gallanix.lib.db.callablestatement;

import java.sql.CallableStatement;

public abstract class AbstractCallableStatementInputParameter implements ICallableStatementParameter {

  @Override
  public void getFromCallableStatement(CallableStatement statement, int parameterIndex) {
    // do nothing
  }

}
