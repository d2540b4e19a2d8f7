package de.gallanix.lfu.sds.client.model.query;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lfu.sds.client.model.ICancelableRunnerFactory;

/** Decides how the selectors' queries run (in the calling thread or in a thread of their own). */
public interface IQueryExecutionStrategyFactoryExtension extends IPlatformExtension {

  /**
   * Each call builds a new factory, with its own stopper.
   */
  public ICancelableRunnerFactory createRunnerFactory();
}
