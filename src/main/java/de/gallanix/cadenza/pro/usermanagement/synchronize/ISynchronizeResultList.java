/*
 * Accepts SynchronizeResult objects one at a time through addResult.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

public interface ISynchronizeResultList {

  public void addResult(SynchronizeResult result);

}
