/*
 * Names one database column by schema, table and attribute, each an optional string with get, set,
 * presence test and clear.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface DatabaseAttributeType
{

    public abstract String getSchema();

    public abstract void setSchema(String s);

    public abstract boolean isSetSchema();

    public abstract void unsetSchema();

    public abstract String getAttribute();

    public abstract void setAttribute(String s);

    public abstract boolean isSetAttribute();

    public abstract void unsetAttribute();

    public abstract String getTable();

    public abstract void setTable(String s);

    public abstract boolean isSetTable();

    public abstract void unsetTable();
}
