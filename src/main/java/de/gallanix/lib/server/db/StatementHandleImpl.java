/*
 * Empty implementation of the statement handle marker interface.
 */
package de.gallanix.lib.server.db;

public class StatementHandleImpl implements StatementHandle
{
  public StatementHandleImpl ()
  {
  }

} // end of de.gallanix.lib.server.db.StatementHandleImpl
