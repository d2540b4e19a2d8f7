/*
 * Passes every execute call straight on to an exchangeable execution queue, which is a
 * ForthrightExecutionQueue until setExecutionQueue replaces it.
 */
package de.gallanix.cadenza.appsync.extension;

import de.gallanix.cadenza.appsync.executer.ForthrightExecutionQueue;
import de.gallanix.cadenza.appsync.executer.IQueueable;
import de.gallanix.cadenza.core.extensions.IExtension;

import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.util.Ensure;

public class ExecutionQueueExtension implements IExecutionQueue, IExtension {

  public static final String REPORTING_EXECUTION_QUEUE_ID = "ReportingExecutionQueue.Id1"; //$NON-NLS-1$

  private IExecutionQueue queue = new ForthrightExecutionQueue();

  public void setExecutionQueue(IExecutionQueue queue) {
    // Rejecting null here keeps the delegate usable by execute.
    Ensure.ensureArgumentNotNull(queue);

    this.queue = queue;
  }

  @Override
  public void execute(IQueueable queueable) throws InterruptedException, InvocationTargetException {
    // Exceptions thrown by the delegate reach the caller unchanged.
    this.queue.execute(queueable);
  }

}
