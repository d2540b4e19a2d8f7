/*
 * Adds support for URLs with the "class" protocol by installing a stream handler factory that
 * serves that protocol itself and delegates every other protocol to a wrapped factory.
 * registerClassUrlHandler chooses how to install it. If URL already holds a factory, that factory
 * is read and replaced via reflection with a wrapper around it. Otherwise the standard
 * URL.setURLStreamHandlerFactory call is used.
 */
package de.gallanix.lib.tools.url;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ClassUrlStreamHandlerFactory implements URLStreamHandlerFactory {

  private final static Logger logger = Logging.getLogger(ClassUrlStreamHandlerFactory.class);

  /**
   * Receives every protocol other than "class"; the no-argument constructor fills it with a
   * factory that returns null for all protocols.
   */
  private final URLStreamHandlerFactory initialFactory;

  public ClassUrlStreamHandlerFactory(URLStreamHandlerFactory initialFactory) {
    this.initialFactory = initialFactory;
  }

  public ClassUrlStreamHandlerFactory() {
    this(new NullUrlStreamHandlerFactory());
  }

  @Override
  public URLStreamHandler createURLStreamHandler(String protocol) {
    if (protocol.equalsIgnoreCase("class")) {
      return new ClassUrlStreamHandler();
    }
    // A null from the delegate makes URL fall back to its built-in handlers.
    return initialFactory.createURLStreamHandler(protocol);
  }

  public static void registerUrlStreamHandlerFactoryViaStandardApi() {
    try {
      // URL accepts a factory only once per JVM; a second call throws an Error, which is logged
      // below.
      URL.setURLStreamHandlerFactory(new ClassUrlStreamHandlerFactory());
    } catch (SecurityException sec_ex) {
      logger.warn("Setting of Stream Handler not allowed in this context:", sec_ex);
    } catch (Error error) {
      // thrown if a stream handler factory has already been defined
      logger
          .warn(
              "URL Stream Factory not set. Loading resources from JAR Files may have problems.",
              error);
    }
  }

  public static boolean streamHandlerFactoryAlreadyRegistered() {
    try {
      // Reads URL's static factory field; a non-null value means some factory has already been
      // set.
      return getFactoryField().get(null) != null;
    } catch (SecurityException e) {
      // Every reflection failure is rethrown as an unchecked UnreachableCodeReachedException, so
      // callers need not handle checked exceptions.
      throw new UnreachableCodeReachedException("(xy)", e);
    } catch (NoSuchFieldException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    } catch (IllegalArgumentException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    } catch (IllegalAccessException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    }
  }

  private static Field getFactoryField() throws NoSuchFieldException {
    // Reaches into a private static field of java.net.URL, so this depends on the JDK's internal
    // layout of that class; setAccessible lifts the access check for the later get and set.
    final Field factoryField = URL.class.getDeclaredField("factory");
    factoryField.setAccessible(true);
    return factoryField;
  }

  /** Wraps the already registered factory by replacing it via reflection */
  public static void registerUrlStreamHandlerFactoryViaReflectionHack() {
    try {
      final Field factoryField = getFactoryField();
      // The existing factory is kept as the delegate, so the protocols it already served keep
      // working.
      URLStreamHandlerFactory initialFactory = (URLStreamHandlerFactory) factoryField.get(null);
      // Writing the field directly bypasses the once-only rule of setURLStreamHandlerFactory.
      factoryField.set(null, new ClassUrlStreamHandlerFactory(initialFactory));
    } catch (NoSuchFieldException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    } catch (IllegalArgumentException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    } catch (IllegalAccessException e) {
      throw new UnreachableCodeReachedException("(xy, zw)", e);
    }
    
  }

  public static void registerClassUrlHandler() {
    // The order matters: the standard API would throw an Error if a factory were already set, so
    // the reflective route is taken in that case.
    if (streamHandlerFactoryAlreadyRegistered()) {
      registerUrlStreamHandlerFactoryViaReflectionHack();
    } else {
      registerUrlStreamHandlerFactoryViaStandardApi();
    }
  }
}
