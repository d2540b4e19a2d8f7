/*
 * An alias for a table, given with its schema and table name; each of the three strings is
 * optional, with get, set, presence test and clear.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface TableAliasType
{

    public abstract String getAlias();

    public abstract void setAlias(String s);

    public abstract boolean isSetAlias();

    public abstract void unsetAlias();

    public abstract String getSchema();

    public abstract void setSchema(String s);

    public abstract boolean isSetSchema();

    public abstract void unsetSchema();

    public abstract String getTable();

    public abstract void setTable(String s);

    public abstract boolean isSetTable();

    public abstract void unsetTable();
}
