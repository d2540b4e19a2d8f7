package de.gallanix.lfu.sds.client.model;

import de.gallanix.lfu.sds.client.model.thread.IRunnerStopper;

/** Creates the runners that execute queries; the stopper is told about the running one. */
public interface ICancelableRunnerFactory {

  public void setThreadStopper(IRunnerStopper stopper);

  /**
   * Creating a runner and running it are separate steps: the work starts only when run is called
   * on the result.
   */
  public IRunner createRunner(Runnable runnable);
}
