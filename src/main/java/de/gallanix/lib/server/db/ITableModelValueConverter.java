package de.gallanix.lib.server.db;

import java.io.Serializable;

/**
 * Optional, may be applied by passing a QuerySpec with valueConverter set to
 * {@link DefaultJDBCAdapter#DefaultJDBCAdapter(java.sql.ResultSet, QuerySpec)}.
 */
public interface ITableModelValueConverter extends Serializable  
{
	/**
	 * @param columnIndex the index of the column
	 * @param columnClass the column class determined from the JDBC meta data
	 * @return the class used for displaying the column, useful for editors and renderers (e.g. number columns could be right-aligned)
	 * The default implementation returns the passed columnClass. Override to return
	 * another class, e.g. if you need to convert a value.
	 */
	public abstract Class<?> getColumnClass(int columnIndex, Class<?> columnClass);

	/**
	 * The default implementation returns the passed value. Override for a custom mapping.
	 */
	public abstract Object convertValue(int columnIndex, Object value); 
}
