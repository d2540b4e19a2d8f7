/*
 * Declares a queue that takes a queueable and executes it, passing on interruption and invocation
 * failures.
 */
package de.gallanix.cadenza.appsync.extension;

import de.gallanix.cadenza.appsync.executer.IQueueable;

import java.lang.reflect.InvocationTargetException;

public interface IExecutionQueue {

  void execute(IQueueable queueable) throws InterruptedException, InvocationTargetException;

}
