/*
 * Runs each queueable at once on the calling thread, with no lock, no waiting and no cancellation
 * check before the call.
 */
package de.gallanix.cadenza.appsync.executer;

import de.gallanix.cadenza.appsync.extension.IExecutionQueue;

import java.lang.reflect.InvocationTargetException;

public class ForthrightExecutionQueue implements IExecutionQueue {

  public ForthrightExecutionQueue() {
    super();
  }

  @Override
  public void execute(IQueueable queueable) throws InterruptedException, InvocationTargetException {
    queueable.run();
  }
}
