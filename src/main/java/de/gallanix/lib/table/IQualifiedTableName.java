package de.gallanix.lib.table;

import java.io.Serializable;

/**
 * Serializable so that table names can travel with serialized column names.
 */
public interface IQualifiedTableName extends Serializable
{
	/**
	 * <p>
	 * Not <code>null</code>.
	 * </p>
	 */
	public String getCatalogName();

	/**
	 * <p>
	 * Not <code>null</code>.
	 * </p>
	 */
	public String getSchemaName();

	/**
	 * <p>
	 * Not <code>null</code>.
	 * </p>
	 */
	public String getTableName();

	/**
	 * <p>
	 * Not <code>null</code>.
	 * </p>
	 */
	public String getName();
}
