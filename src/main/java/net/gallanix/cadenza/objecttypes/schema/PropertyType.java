/*
 * A name and value string pair; each half can be set, tested for presence and cleared on its own.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface PropertyType
{

    public abstract String getName();

    public abstract void setName(String s);

    public abstract boolean isSetName();

    public abstract void unsetName();

    public abstract String getValue();

    public abstract void setValue(String s);

    public abstract boolean isSetValue();

    public abstract void unsetValue();
}
