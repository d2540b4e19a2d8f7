package de.gallanix.lib.tools.exception;

import java.lang.reflect.Method;

public class ExceptionUtilities {

  /**
   * If the JVM supports "nested Exceptions" this method
   * calls throwable.initCause(cause) via reflection.
   * 
   * @return The given throwable
   */
  public static Throwable initCauseViaReflection(Throwable throwable, Throwable cause) {
    // initCause is looked up on the runtime class.
    Class clazz = throwable.getClass();
    Class[] parameterTypes = { Throwable.class };
    try {
      Method method = clazz.getMethod("initCause", parameterTypes); //$NON-NLS-1$
      method.invoke(throwable, cause);
    }
    catch (Exception e) {
      // Ignore. Assume that the JVM does not support nested Exceptions.
    }
    // Returned even when no cause could be set, so callers can write "throw (X)
    // initCauseViaReflection(...)".
    return throwable;
  }
}
