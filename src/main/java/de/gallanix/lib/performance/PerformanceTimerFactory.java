package de.gallanix.lib.performance;

/**
 * This class creates an instance of IPerformanceTimer 
 * (dependent on whether performanceDebugging system property is set to true).
 * If you want to know how long the execution of different operations took 
 * and you want to have these times printed out here 
 * is what the performance timers are made for. If the property 
 * performanceDebugging is not set you will get an instance that 
 * does nothing. 
 */
public class PerformanceTimerFactory {
  
  /**
   * Returns true if the property performanceDebugging is set 
   * and equals 'true'; false in any other case.
   * 
   * @return true if performance debugging is enabled.
   */
  private static boolean isPerformanceDebuggingEnabled() {
    // The property is read on every call, so changing it at run time affects timers created
    // afterwards; any value other than exactly "true", including "TRUE" or an unset property,
    // disables output.
    return "true".equals(System.getProperties().getProperty("performanceDebugging"));
  }
  
  /**
   * @param task Specifies a task which should be measured. 
   * @return Depending of whether performance debugging is enabled
   *         either a SystemErrPerformanceDebugOutput instance is returned or
   *         a NullPerformanceDebugOutput instance.
   */
  public static IPerformanceTimer createPerformanceTimer( String task ) {
    // The choice is made once per timer, so a timer keeps its behaviour even if the property
    // changes before done() is called.
    if ( isPerformanceDebuggingEnabled() ) {
      return new SystemErrPerformanceDebugOutput( task );
    }
    else {
      // A new no-op instance is returned on each call although it holds no state.
      return new NullPerformanceDebugOutput();
    }
  }
  
}
