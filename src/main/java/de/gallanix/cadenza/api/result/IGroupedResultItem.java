/*
 * One grouped item: a basic result that also exposes its group values by attribute name.
 */
package de.gallanix.cadenza.api.result;

public interface IGroupedResultItem extends IBasicResult {

	IAttributeValueProvider getGroupValues();
}
