/*
 * Configures log4j from a properties URL. A file URL with a positive delay read from a system
 * property gets a watchdog thread that reloads the file when it changes; any other case loads the
 * file only once.
 */
package de.gallanix.lib.logging.log4j;

import de.gallanix.lib.logging.util.LoggingUtilities;

import java.net.URL;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.FileWatchdog;
import org.apache.log4j.spi.Configurator;
import org.apache.log4j.spi.LoggerRepository;

/**
 * <p>
 * A log4j configurator which watches the log4j configuration file for changes.
 * </p>
 */
public class WatchPropertyConfigurator implements Configurator
{
  private static final String LOG_TIME_DELAY_PROPERTY = "cadenza.logTimeDelay"; //$NON-NLS-1$

  @Override
  public void doConfigure(final URL url, final LoggerRepository repository)
  {
    final Integer logTimeDelay = Integer.getInteger( LOG_TIME_DELAY_PROPERTY );
    // A missing or non-integer property gives null, so the file is loaded only once; a zero or
    // negative delay such as -1 also loads only once.
    if( !LoggingUtilities.isFileUrl( url ) || logTimeDelay == null || logTimeDelay.intValue() <= 0 )
    {
      new PropertyConfigurator().doConfigure( url, repository );
    }
    else
    {
      final FileWatchdog watchdog = new FileWatchdog( LoggingUtilities.toFile( url ).getAbsolutePath() )
      {
        @Override
        protected void doOnChange()
        {
          new PropertyConfigurator().doConfigure( filename, repository );
        }
      };
      // FileWatchdog reads this delay in milliseconds, so it is set before the thread starts.
      watchdog.setDelay( logTimeDelay.intValue() );
      watchdog.start();
    }
  }
}
