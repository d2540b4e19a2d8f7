package de.gallanix.lib.performance;

/**
 * This class writes the time difference when calling 
 * its {@link #done} method to System.err.
 */
public class SystemErrPerformanceDebugOutput implements IPerformanceTimer {
  
  /**
   * String for performance information.
   */
  private String task;
  
  /**
   * The time when the instance of this class was created.
   */
  private long startTimeMillis;
  
  /**
   * Initializes an instance 
   * with the given String 'task'.
   * 
   * @param task Specifies a task which should be measured. 
   */
  public SystemErrPerformanceDebugOutput( String task ) {
    this.task            = task;
    // Wall-clock time is used, so a system clock change between construction and done() can give a
    // wrong or negative duration.
    this.startTimeMillis = System.currentTimeMillis();
  }
  
  /**
   * @see de.gallanix.lib.performance.IPerformanceTimer#done()
   */
  public void done() {
    long endTimeMillis = System.currentTimeMillis();
    // Each call prints the time since construction, so calling done() twice reports two growing
    // durations for the same task.
    System.err.println( "Task '" + task + "' took " + ( endTimeMillis - startTimeMillis ) + "ms");
  }
}
