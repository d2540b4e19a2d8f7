/*
 * Declares one callback that processes a result object and may be interrupted.
 */
package de.gallanix.cadenza.core.operation.job;

import net.gallanix.commons.core.progress.ICancelable;

public interface IJobProcessor {

  public void process(ICancelable cancelable, Object result) throws InterruptedException;

}
