package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementNode;

import java.io.Serializable;
import java.util.List;

/**
 * Describes a database table with its columns and primaryKeys.
 */

public interface DBTable extends StatementNode, Serializable {

    /**
     * The outer-join flags are mutable state on the table object itself. A table shared between
     * queries shares them too.
     */
    public boolean isLeftOuterJoinTable();
    public void setLeftOuterJoinTable(boolean leftOuterJoinTable);

    public boolean isRightOuterJoinTable();
    public void setRightOuterJoinTable(boolean rightOuterJoinTable);




    /**
     * Returns the name of this DBTable.
     */
	public String getName();



	public String getAlias();

	public void setAlias(String alias);


	public String getSchemaName();


	/**
	 * Returns all primary keys of this database table.
	 */
	public List<PrimaryKey> getPrimaryKeys();

	/**
	 * Adds a new primary key to this database table.
	 * This primary key must match all other already installed primary keys.
	 */
	public void addPrimaryKey(PrimaryKey primaryKey);

	/**
	 * Returns all imported keys of this database table.
	 */
	public ImportedKey[] getImportedKeys();

	public void addImportedKey(ImportedKey importedKey);

	public void addColumn(DBColumn dbColumn);

	/**
	 * Returns the normal columns of this table, neither primary nor imported keys; null if none.
	 */
	public List<DBColumn> getColumns();
}
