/*
 * Configures log4j from the properties of an ILoggingConfiguration and hands out loggers that
 * adapt log4j categories, plus a nested diagnostic context that forwards to log4j's per-thread
 * NDC. configure resets any earlier log4j setup before applying the new properties. If that fails,
 * it installs a console appender so the failure itself can still be logged. The stored level is
 * taken from the configuration at the end of configure.
 */
package de.gallanix.lib.logging.log4j;

import de.gallanix.lib.logging.ILoggerFactory;
import de.gallanix.lib.logging.ILoggingConfiguration;
import de.gallanix.lib.logging.INestedDiagnosisContext;
import de.gallanix.lib.logging.Level;
import de.gallanix.lib.logging.Logger;

import java.io.PrintWriter;
import java.util.Stack;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.LogManager;
import org.apache.log4j.NDC;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.config.PropertyPrinter;

/**
 * Log4JLoggerFactory.java delegates to {@link Log4jLoggerAdapter} and takes the configuration
 * parameter from the given {@link ILoggingConfiguration} provider.
 */
public class Log4JLoggerFactory implements ILoggerFactory {

  protected Level level;

  private final INestedDiagnosisContext ndcWrapper = new INestedDiagnosisContext() {

    @Override
    public void push(String context) {
      NDC.push(context);
    }

    @Override
    public String pop() {
      return NDC.pop();
    }

    @Override
    public Stack<?> cloneStack() {
      return NDC.cloneStack();
    }

    @Override
    public void inherit(Stack<?> context) {
      NDC.inherit(context);
    }

    @Override
    public void remove() {
      NDC.remove();
    }
  };

  @Override
  public void configure(ILoggingConfiguration configuration) {
    try {
      LogManager.resetConfiguration();
      PropertyConfigurator.configure(configuration.getLoggingProperties());
      Logger logger = getLogger(getClass().getName());
      // Dumps the active log4j configuration to standard output only when this factory's own
      // category is enabled for DEBUG.
      if (logger.isEnabled(Level.DEBUG)) {
        printLog4jConfig();
      }
    }
    catch (Exception e) {
      // Fallback layout: elapsed milliseconds, thread name and category cut to 10 characters, a
      // padded level, then the message.
      Layout layout = new PatternLayout("%-6r [%10.10t] %-5p %10.10c - %m\n");
      Appender appender = new ConsoleAppender(layout);
      BasicConfigurator.configure(appender);
      level = Level.ERROR;
      getLogger(getClass().getName()).error(e);
    }
    // Reached after either the successful or the fallback path, so level comes from the
    // configuration in both cases.
    level = configuration.getLoggingLevel();
  }

  @Override
  public Logger getLogger(String categoryName) {
    // A new adapter is built on each call; nothing is cached.
    return new Log4jLoggerAdapter(categoryName, null);
  }

  @Override
  public INestedDiagnosisContext getNdc() {
    return ndcWrapper;
  }

  private static void printLog4jConfig() {
    System.out.println("#log4j Config");
    final PrintWriter pw = new PrintWriter(System.out);
    final PropertyPrinter pp = new PropertyPrinter(pw);
    pp.print(pw);
    System.out.println("#End of Config");
  }

}
