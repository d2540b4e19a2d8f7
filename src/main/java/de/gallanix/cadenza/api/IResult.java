/*
 * Adds attribute lookup by row and name, plus a settable print name, to the basic result.
 */
package de.gallanix.cadenza.api;

import de.gallanix.cadenza.api.result.IBasicResult;

public interface IResult extends IBasicResult {
	Object getAttributeValue(int row, String attributeName);
	
	void setPrintName(String name);
}
