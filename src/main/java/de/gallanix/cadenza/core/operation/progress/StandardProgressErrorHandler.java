/*
 * Routes an error to one of two subclass hooks, unwrapping InvocationTargetException first:
 * interruptions go to handleInterruption and everything else to handleCausingError.
 */
package de.gallanix.cadenza.core.operation.progress;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

public abstract class StandardProgressErrorHandler {

  public void handleError(Component parentComponent, Throwable error) {
    if (error instanceof InvocationTargetException) {
      InvocationTargetException invocationTargetException = (InvocationTargetException) error;
      // Recurses on the cause, so nested wrappers unwrap until a non-wrapper remains; a null cause
      // reaches handleCausingError as null.
      handleError(parentComponent, invocationTargetException.getCause());
    }
    else if (error instanceof InterruptedException) {
      handleInterruption(parentComponent);
    }
    else {
      handleCausingError(parentComponent, error);
    }
  }

  protected abstract void handleCausingError(Component parentComponent, Throwable error);

  protected abstract void handleInterruption(Component parentComponent);
}
