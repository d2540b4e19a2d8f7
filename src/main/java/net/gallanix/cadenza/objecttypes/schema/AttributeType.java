/*
 * Describes one attribute of an object type: its name, type name, key flag and a nested
 * VisualizationType. Each property comes with a getter, a setter, a presence test and a clear
 * method.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface AttributeType
{

    public abstract String getName();

    public abstract void setName(String s);

    public abstract boolean isSetName();

    public abstract void unsetName();

    /**
     * isKey returns a primitive, so only isSetKey tells an absent key flag from false.
     */
    public abstract boolean isKey();

    public abstract void setKey(boolean flag);

    public abstract boolean isSetKey();

    public abstract void unsetKey();

    public abstract String getType();

    public abstract void setType(String s);

    public abstract boolean isSetType();

    public abstract void unsetType();

    public abstract VisualizationType getVisualization();

    public abstract void setVisualization(VisualizationType visualizationtype);

    public abstract boolean isSetVisualization();

    public abstract void unsetVisualization();
}
