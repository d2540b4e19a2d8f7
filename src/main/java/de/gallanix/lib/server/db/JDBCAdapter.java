package de.gallanix.lib.server.db;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Adapter for (virtually) converting ResultSets into TableModels.
 */
public interface JDBCAdapter extends TableModel, Serializable
{
	/**
	 * @return whether or not the result set was truncated by the given limit.
	 */
	boolean isTruncated();

	/**
	 * Add a row to the table model. The row must match the columnCount of this table model.
	 * You must fire one table changed event per new row.
	 * In some cases this may be rather costly, especially if you add several tabel rows (e.g. on limiting mode).
	 * @param aRow
     * @deprecated was used for paging, use the get-rows-methods :)
	 */
	@Deprecated
	void addRow(Vector aRow);
}
