package net.gallanix.commons.core.asynchronous;

import net.gallanix.commons.core.progress.ICancelable;

/** Processes one job; stops early (InterruptedException) once the cancelable is canceled. */
public interface IJobProcessor<T> {

  /**
   * The job may be null: AsynchronousDroppingJobProcessor passes on whatever startJob got.
   */
  void process(ICancelable cancelable, T job) throws InterruptedException;
}
