/*
 * Immutable reference to one column, optionally qualified by a table, that renders itself
 * qualified only when its table differs from the caller's default table.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;

import net.gallanix.commons.core.util.ObjectUtilities;
import net.gallanix.commons.core.util.StringUtilities;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Instances of this class are immutable.
 *
 */
public class SimpleDatabaseAttributeMappingSource extends AbstractDatabaseAttributeMappingSource {

	private final TableDescription table;
	private final String name;

	public SimpleDatabaseAttributeMappingSource(TableDescription table, String name) {
		this.table = table;
		this.name = name;
	}

	/**
	 * The name is upper-cased and trimmed. A dotted name then overrides the given table with the
	 * part before the last dot, resolved through the alias table. Example: " t.col" becomes table
	 * T and name COL, and A.B.C becomes table A.B and name C.
	 */
	public static SimpleDatabaseAttributeMappingSource createAttributeDescription(
			TableDescription table,
			String name,
			TableAliasTable tableAliasTable) {

		name = StringUtilities.trim(StringUtilities.toUpperCase(name));

		int dotPos = name.lastIndexOf('.');
		if (dotPos >= 0) {
			table = TableDescription.createTableDescription(name.substring(0, dotPos), tableAliasTable);
			name = name.substring(dotPos + 1);
		}
		return new SimpleDatabaseAttributeMappingSource(table, name);
	}

	public TableDescription getTable() {
		return table;
	}

	public String getName() {
		return name;
	}

	public String getFullName() {
		return table != null ? table.toString() + "." + name : name; //$NON-NLS-1$
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SimpleDatabaseAttributeMappingSource)) {
			return false;
		}

		SimpleDatabaseAttributeMappingSource other = (SimpleDatabaseAttributeMappingSource)o;
		// Tables compare null-aware, but the other instance's name is dereferenced directly, so it
		// must be non-null.
		return ObjectUtilities.equals(other.table, table)
				&& other.name.equals(name);

	}

	@Override
	public int hashCode() {
		String att;
		if (table != null) {
			// The hash is taken over the declaration-qualified name string.
			att = table.getDeclaration() + "." + name; //$NON-NLS-1$
		}
		else {
			att = name;
		}
		return ObjectUtilities.getHashCode(att);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public String getNameAndFunction(TableDescription defaultTable, FunctionTransformerParameters parameters) {
		// The transformer parameters are ignored; for example table T with default table T gives
		// the bare name, and with a null default table it gives the full name.
		return table != null && !table.equals(defaultTable) ? getFullName() : getName();
	}

	@Override
	public void accept(IDatabaseAttributeMappingSourceVisitor visitor) {
		visitor.visitSimpleMapping(this);
	}

	@Override
	public String getErrorOutputDescription() {
		return getFullName();
	}
}
