/*
 * Declares how progress-reporting tasks are handed to a runner, with one overload per task
 * interface.
 */
package net.gallanix.commons.core.progress;

import java.lang.reflect.InvocationTargetException;

/** Runs tasks and shows their progress. */
public interface IRunnableContext {

  void run(boolean cancelable, IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException;

  void run(IInterruptableRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException;

  /**
   * Declares no InterruptedException, so callers need no cancel handling here.
   */
  void run(INonInterruptableRunnableWithProgress runnable) throws InvocationTargetException;
}
