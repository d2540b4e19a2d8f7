package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

/**
 * Standard implementation of a database table
 */

public class DefaultDBTable extends AbstractDBTable {

	private static final long serialVersionUID = 0;

	/**
	 * The list of primary keys for this database table
	 * Must be initialized, if {@link #addPrimaryKey(PrimaryKey)} is called the first time.
	 * An empty list is <code>null</code>. Only unique elements in this list are allowed.
	 */
	private Vector<PrimaryKey> primaryKeys;

	/**
	 * The list of imported keys for this database table
	 * Must be initialized, if {@link #addImportedKey(ImportedKey)} is called the first time.
	 * An empty list is <code>null</code>.
     * Only unique elements in this list are allowed.
	 *
	 */
	private Vector<ImportedKey> importedKeyVector;

	/**
	 * The imported keys of this database table
	 */
	private ImportedKey[] importedKeys;

	/**
	 * The normal columns of this table.
	 *
	 * Currently only the following columns are added: All columns,
	 * which are not imported keys or primary keys.
	 */
	private Vector<DBColumn> columns;

	public DefaultDBTable(String schemaName, String tableName) {
		this(schemaName, tableName, null);
	}

	public DefaultDBTable(String schemaName, String tableName, String alias) {
		super(schemaName,tableName,alias);
	}



	/**
	 * A key whose table differs by equals is rejected before any state changes.
	 */
	public final void addPrimaryKey(PrimaryKey primaryKey) {
		if (!equals(primaryKey.getTable())) {
			throw new IllegalArgumentException(
				"PrimaryKey '" + primaryKey.getTable().getName() + "." + primaryKey.getName() +
				"' defines another table: " + this);
		}
		if (primaryKeys == null) {
			primaryKeys = new Vector<PrimaryKey>();
		}
        if (!primaryKeys.contains(primaryKey)) {
			primaryKeys.addElement(primaryKey);

			// a primary key is not a normal column, so if such a
			// column already exists, remove it from the normal columns
			DBColumn dbCol = getColumn(primaryKey.getName());
            if (dbCol != null) {
                this.columns.removeElement(dbCol);
            }
		}
	}

	public final Vector<PrimaryKey> getPrimaryKeys() {
		return primaryKeys;
	}

	public final void addImportedKey(ImportedKey importedKey) {
		if (!equals(importedKey.getTable())) {
            throw new IllegalArgumentException("PrimaryKey '" + importedKey.getName() + "' defines another table: " + this);
        }
        if (importedKeyVector == null) {
            importedKeyVector = new Vector<ImportedKey>();
        }
        if (!importedKeyVector.contains(importedKey)) {
            importedKeyVector.addElement(importedKey);
            importedKeys = null;

            // an imported key is not a normal column, so if such a
            // column already exists, remove it from the normal columns
            DBColumn dbCol = getColumn(importedKey.getName());
            if (dbCol != null) {
                this.columns.removeElement(dbCol);
            }
        }
	}

	/**
	 * This returns an empty array, never null, when no imported keys exist. The array is cached
	 * until the next new key.
	 */
	public final ImportedKey[] getImportedKeys() {
		if (this.importedKeys == null) {
            if (importedKeyVector == null) {
                this.importedKeys = new ImportedKey[0];
            } else {
                int importedKeyCount = importedKeyVector.size();
                this.importedKeys = new ImportedKey[importedKeyCount];
                this.importedKeyVector.copyInto(this.importedKeys);
            }
		}
		return this.importedKeys;
	}

	/**
	 * The name is matched case-sensitively, and the first match wins.
	 */
	private DBColumn getColumn(String name) {
		if (this.columns != null) {
            int size = this.columns.size();
            for (int i = 0; i < size; i++) {
                DBColumn dbCol = this.columns.elementAt(i);
                if (dbCol.getName().equals(name)) {
                    return dbCol;
                }
            }
		}
		return null;
	}

	public final Vector<DBColumn> getColumns() {
		return columns;
	}

	/**
	 * Duplicates are not checked, and names already used as keys are still added.
	 */
	public final void addColumn(DBColumn dbColumn) {
        if (this.columns == null) {
            this.columns = new Vector<DBColumn>();
        }
        this.columns.addElement(dbColumn);
	}

	public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
	    return statementVisitor.visitDefaultDBTable(this);
	}

}
