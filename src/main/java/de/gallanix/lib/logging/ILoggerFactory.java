package de.gallanix.lib.logging;

/**
 * A factory that creates and configures loggers.
 * 
 */
public interface ILoggerFactory {

    /**
     * Configure this factory using the given configuration.
     * 
     * @param configuration
     *            Logging configuration.
     */
    public void configure(ILoggingConfiguration configuration);

    /**Get an initialized logger
     * 
     * @param category
     *            the logger category
     * @return return the logger with the specified category or creates a new
     *         logger if it doesn't exist.
     */
    public Logger getLogger(String category);

    /**Return the nested diagnostics context
     * 
     * @return The NDC
     */
    public INestedDiagnosisContext getNdc();

}
