/*
 * Looks up a single value by attribute name, with no row index.
 */
package de.gallanix.cadenza.api.result;

public interface IAttributeValueProvider {	
	Object getAttributeValue(String attributeName);
}
