/*
 * Declares a cancelable unit of queued work, with a hook for when waiting starts and a run step
 * that may be interrupted or fail.
 */
package de.gallanix.cadenza.appsync.executer;

import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.ICancelable;

public interface IQueueable extends ICancelable {

  void startWait();

  void run() throws InterruptedException, InvocationTargetException;
}
