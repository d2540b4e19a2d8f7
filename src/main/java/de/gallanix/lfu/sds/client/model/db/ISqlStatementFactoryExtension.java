package de.gallanix.lfu.sds.client.model.db;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lfu.sds.factory.SQLStatementFactory;

/** Gives the factory of the selectors' SQL statements. */
public interface ISqlStatementFactoryExtension extends IPlatformExtension {

  /**
   * Each selector takes its SQL statements from this one factory.
   */
  public SQLStatementFactory getStatementFactory();
}
