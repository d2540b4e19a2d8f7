package de.gallanix.cadenza.core.information;

import de.gallanix.cadenza.core.result.ITableResultFactory;

/**
 * Provides functions for getting access to it's result factory.
 * 
 */
public interface IResultFactoryProvider {

  /**
   * Returns the table result factory for this object's result.
   */
  public ITableResultFactory getResultFactory();

}
