package de.gallanix.lib.logging.example;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

/**
 * This demonstrates how to use the logging framework without configuring it.
 */
public class DefaultLoggingExample
{

  public static void main( String[] args )
  {
    // Logging is used here without configuring it first; the factory's defaults apply.
    final Logger logger = Logging.getLogger( "category" ); //$NON-NLS-1$
    logger.fatal( "this is a test" ); //$NON-NLS-1$
    logger.error( "fatal ist default level" ); //$NON-NLS-1$
  }
}
