package de.gallanix.lib.logging;

import de.gallanix.lib.logging.minimal.MinimalLoggerFactory;

import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

public class Logging {

  /**
   * Weak keys let proxies be collected once no caller holds the category string, so a logger
   * requested again later may be a new proxy.
   */
  private static Map<String, LoggerProxy> proxies = new WeakHashMap<String, LoggerProxy>();
  private static ILoggerFactory factory;

  /**
   * Initialises the logger factory: DefaultLoggerFactory if Log4j is available, otherwise a minimal logger factory
   * with level WARN.
   */
  public static void reset() {
    if (log4jAvailable()) {
      setFactory(new DefaultLoggerFactory());
    }
    else {
      setMinimalLoggerFactory(Level.WARN);
    }
  }

  /**
   * Never called in this class.
   */
  private static void initCommonsLogging() {
    try {
      System.setProperty(
          "org.apache.commons.logging.LogFactory",
          "de.gallanix.lib.logging.commons.JakartaCommonsFactory"); //$NON-NLS-1$//$NON-NLS-2$
    }
    catch (Throwable e) {
      //ignore
    }
  }

  public static void setMinimalLoggerFactory(final Level level) {
    ILoggerFactory newfactory = new MinimalLoggerFactory();
    newfactory.configure(new ILoggingConfiguration() {
      @Override
      public Properties getLoggingProperties() throws Exception {
        // The minimal factory receives no properties, only the level.
        return null;
      }

      @Override
      public Level getLoggingLevel() {
        return level;
      }
    });
    setFactory(newfactory);
  }

  /**
   * Forces all registered loggers to use a logger created by the given loggerFactory from now on.
   * 
   * @param loggerFactory a new logger factory
   * 
   * @see ILoggerFactory
   * @see ILoggingConfiguration
   */
  public synchronized static void setFactory(ILoggerFactory loggerFactory) {
    factory = loggerFactory;

    // Existing proxies are rewired so loggers fetched earlier follow the new factory.
    for (LoggerProxy proxy : proxies.values()) {
      // A value may be null in the weak map if its entry is being collected.
      if (proxy != null) {
        proxy.changeLogging(factory);
      }
    }

  }

  /** Logger of a class whose messages are meant for the developers (same category as getLogger). */
  public static Logger getInternalLogger(Class<?> loggedClass) {
    return getLogger(loggedClass);
  }

  public static Logger getLogger(Class<?> loggedClass) {
    return Logging.getLogger(loggedClass.getName());
  }

  /**
   * Returns a {@link Logger} for a category.
   * 
   * @param categoryName associated with the new Logger. A category is a String, for example the caller class name.
   * @return a {@link Logger} for the category.
   */
  public synchronized static Logger getLogger(String categoryName) {

    LoggerProxy proxy = proxies.get(categoryName);
    if (proxy == null) {
      // The first request for a category fixes the proxy; later factory changes reach it through
      // setFactory.
      proxy = new LoggerProxy(getLoggerFactory().getLogger(categoryName), categoryName);
      proxies.put(categoryName, proxy);
    }
    return proxy;
  }

  public synchronized static ILoggerFactory getLoggerFactory() {
    // Lazy initialisation: the first caller picks Log4j or the minimal WARN factory.
    if (factory == null) {
      reset();
    }
    return factory;
  }

  public static boolean log4jAvailable() {
    try {
      // Catching Throwable covers NoClassDefFoundError when Log4j is absent from the classpath.
      org.apache.log4j.Logger.getRootLogger();
      return true;
    }
    catch (Throwable throwable) {
      // NoClassDefFound or ClassNotFound
      return false;
    }
  }

  public static INestedDiagnosisContext getNdc() {
    return getLoggerFactory().getNdc();
  }

  public synchronized static void releaseLoggers() {
    // Proxies created before this no longer receive factory changes.
    proxies.clear();
  }
}
