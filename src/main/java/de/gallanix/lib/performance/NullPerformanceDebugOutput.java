package de.gallanix.lib.performance;

/**
 * This class is a null implementation of IPerformanceTimer.
 * Using this implementation effectively disables performance debug 
 * output without the need to change any code. 
 */
public class NullPerformanceDebugOutput implements IPerformanceTimer {
	/**
	 * @see de.gallanix.lib.performance.IPerformanceTimer#done()
	 */
	public void done() {
	}
}
