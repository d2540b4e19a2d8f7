package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

/**
 * A <code>ImportedKey</code> stores a reference to a
 * column in another table.
 * Currently it is bound to PrimaryKeys.
 */

public final class ImportedKey extends DBColumn {

	private static final long serialVersionUID = 0;

	/**
	 * The referenced column of a foreign key. Currently only primary keys are supported.
	 */
	private final PrimaryKey referencedColumn;

	public ImportedKey(DBTable dbTable, String columnName, PrimaryKey referencedColumn) {
		super(dbTable, columnName);
		this.referencedColumn = referencedColumn;
	}

	public PrimaryKey getReferencedColumn() {
		return referencedColumn;
	}

   public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
         return statementVisitor.visitImportedKey(this);
    }
}
