/*
 * Classification class whose bounds are a double interval that callers can read and replace
 * through its getter and setter.
 */
package de.gallanix.cadenza.classification.classes;

import de.gallanix.cadenza.core.data.DoubleInterval;

public interface IDoubleIntervalClass extends IClassificationClass {

	DoubleInterval getDoubleInterval();
	
	void setDoubleInterval(final DoubleInterval doubleInterval);
	
}
