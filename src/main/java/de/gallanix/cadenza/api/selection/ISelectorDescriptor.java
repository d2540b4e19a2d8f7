/*
 * Names a selector and states which result type its search yields.
 */
package de.gallanix.cadenza.api.selection;

import de.gallanix.cadenza.api.IDescriptor;
import de.gallanix.cadenza.api.IResultType;

public interface ISelectorDescriptor extends IDescriptor {
	IResultType getResultType();
}
