package de.gallanix.lib.performance;

/**
 * This class has only one method {@link #done}. You can use this method
 * if you want to know how long the execution of different operations
 * and you want to output them.
 */
public interface IPerformanceTimer {
  
  /**
   * Outputs the time difference between creating the instance 
   * of this interface and calling this method.
   */
  public void done();
  
}
