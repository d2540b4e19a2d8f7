/*
 * Describes a delete over one or more tables with selections, and hands itself to a statement
 * visitor to build its statement part.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

public class DBDeleteDescription extends AbstractSelectionEnabledDBDescription
{
  // is serializable
  private static final long serialVersionUID = 0L;

  public DBDeleteDescription ()
  {
  }

  public DBDeleteDescription (DBTable table)
  {
    addDBTable(table);
  }

  public final StatementPart acceptStatementVisitor (StatementVisitor sVisitor)
  {
    // Double dispatch: the visitor's delete-specific method produces the part.
    return sVisitor.visitDBDeleteDescription(this);
  }

} // end of de.gallanix.lib.server.db.description.DBDeleteDescription
