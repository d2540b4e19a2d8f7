/*
 * Exposes an attribute name, its string values and whether sorting is on.
 */
package de.gallanix.lib.common.model.table.group;

public interface IAggregateSortProperties {

	public String[] getValues();

	public String getAttributeName();

	public boolean isSorting();

}
