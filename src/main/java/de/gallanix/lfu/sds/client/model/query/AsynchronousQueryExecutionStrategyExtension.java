package de.gallanix.lfu.sds.client.model.query;

import de.gallanix.lfu.sds.client.model.ICancelableRunnerFactory;
import de.gallanix.lfu.sds.client.model.IRunner;
import de.gallanix.lfu.sds.client.model.thread.IRunnerStopper;

/**
 * Runs each query in a thread of its own, so the user interface stays responsive; the stopper set
 * on the factory is told to stop the running query before the next one starts.
 */
public class AsynchronousQueryExecutionStrategyExtension implements IQueryExecutionStrategyFactoryExtension {

  public ICancelableRunnerFactory createRunnerFactory() {
    return new ICancelableRunnerFactory() {
      // Kept per factory, so runners of different factories do not stop each other's queries.
      private IRunnerStopper stopper;

      public void setThreadStopper(IRunnerStopper stopper) {
        this.stopper = stopper;
      }

      public IRunner createRunner(final Runnable runnable) {
        return new IRunner() {
          public void run() {
            // The previous query is told to stop before the next thread starts; without a stopper
            // queries may run side by side.
            if (stopper != null) {
              stopper.stopRunner();
            }
            Thread thread = new Thread(runnable, "Selector query");
            // A daemon thread does not keep the application alive while a query is still running.
            thread.setDaemon(true);
            thread.start();
          }
        };
      }
    };
  }
}
