/*
 * Display settings for an attribute, reached through AttributeType.getVisualization: format,
 * description, short and print names and a visibility flag, each with get, set, presence test and
 * clear.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface VisualizationType
{

    public abstract String getFormat();

    public abstract void setFormat(String s);

    public abstract boolean isSetFormat();

    public abstract void unsetFormat();

    public abstract String getDescription();

    public abstract void setDescription(String s);

    public abstract boolean isSetDescription();

    public abstract void unsetDescription();

    /**
     * isVisible returns a primitive boolean, so isSetVisible is the only way to tell an unset flag
     * from false.
     */
    public abstract boolean isVisible();

    public abstract void setVisible(boolean flag);

    public abstract boolean isSetVisible();

    public abstract void unsetVisible();

    public abstract String getShortName();

    public abstract void setShortName(String s);

    public abstract boolean isSetShortName();

    public abstract void unsetShortName();

    public abstract String getPrintName();

    public abstract void setPrintName(String s);

    public abstract boolean isSetPrintName();

    public abstract void unsetPrintName();
}
