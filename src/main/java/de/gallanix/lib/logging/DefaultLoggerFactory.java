package de.gallanix.lib.logging;

import de.gallanix.lib.logging.log4j.Log4JLoggerFactory;

/**
 * The default logger factory is used when loggers have to be retrieved, but the loggers
 * have not been configured yet. It depends on Log4j being configured externally,
 * so it cannot be configured itself.
 * 
 */
public class DefaultLoggerFactory extends Log4JLoggerFactory {

    /**
     * {@inheritDoc}
     */
    @Override
	public void configure(ILoggingConfiguration configuration) {
        // Always throws, so this factory can never be reconfigured; use another factory through
        // Logging.setFactory instead.
        throw new IllegalStateException(
                "DefaultFactory is depending on external configuration for log4j");
    }

}
