/*
 * Stores table descriptions under their alias. addTable rejects a null or repeated alias, and
 * clone copies the map so the copy can be changed on its own.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class TableAliasTable implements Serializable, Cloneable {
	private static final Logger logger = Logging.getLogger(TableAliasTable.class);
	private HashMap aliases = new HashMap();

	public void addTable(TableDescription td) {
		String alias = td.getAlias();
		if (alias == null)
			throw new IllegalArgumentException("Alias is null!");
		// A second add with the same alias throws instead of overwriting, so each alias maps to
		// exactly one table.
		if (aliases.keySet().contains(alias))
			throw new IllegalArgumentException("Doppelte Deklaration von Alias \"" + alias + "\"!");
		aliases.put(alias, td);
	}

	public TableDescription getTable(String alias) {
		return (TableDescription) aliases.get(alias);
	}

	public TableDescription[] getTables() {
		TableDescription[] result = new TableDescription[aliases.size()];
		// The array follows the HashMap's iteration order, not insertion order.
		Iterator iter = aliases.values().iterator();
		for (int i = 0; i < result.length; i++) {
			result[i] = (TableDescription) iter.next();
		}
		return result;
	}

	public Object clone() {
		try {
			TableAliasTable table = (TableAliasTable) super.clone();
			// Copying the map keeps later adds on the clone out of the original. The
			// TableDescription objects themselves stay shared.
			table.aliases = (HashMap) table.aliases.clone();
			return table;
		} catch (CloneNotSupportedException e) {
			logger.error(e);
			return null;
		}
	}

	public boolean isEmpty() {
		return aliases.isEmpty();
	}
}
