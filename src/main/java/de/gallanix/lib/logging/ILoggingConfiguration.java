package de.gallanix.lib.logging;

import java.util.Properties;

/**
 * Logging configuration.
 * 
 */
public interface ILoggingConfiguration {

    /**
     * 
     * @return tree of log4j properties
     * @throws Exception
     *             Exceptions are possible for interfaces
     */
    public Properties getLoggingProperties() throws Exception;

    /**
     * 
     * @return Level of the rootCategory, logger not explicitly configured.
     *  
     */
    public Level getLoggingLevel();

}
